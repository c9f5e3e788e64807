/*
 * Checks the reminder alarm's receiver and the boot receiver against the bundled database, which
 * is installed before each test and removed after it. The daily test sends the intent the weekly
 * alarm fires and waits for a notification. It then reads today's unread row from the daily table
 * and follows the notification's intent through WoDActivity back to the main screen. The boot test
 * enables two reminder rows and sends the boot broadcast. It then checks each alarm registered
 * with AlarmManager for its request code, weekday, time of day and weekly repeat.
 */
package com.bean.edu.toefl.words.system.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.ui.activity.wod.WoDActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The reminder alarm's receiver and the boot receiver, as the system calls them, on the bundled database. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTestSupport.installBundledDatabase()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    @Test
    fun dailyReceiverStoresTodaysWordsAndPostsTheNotificationThatOpensThem() {
        // The receiver takes its word count from this preference, stored as a string, so with "3"
        // the stored row must hold three comma-separated ids.
        app.getSharedPreferences("words_shared", Context.MODE_PRIVATE).edit().putString("num_words_daily", "3").commit()
        // the intent AlarmScheduler's weekly alarm sends
        app.sendBroadcast(Intent(app, DailyReceiver::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Waits for a notification to be posted instead of asserting straight after the broadcast,
        // so the checks below see the receiver's finished work.
        AppTestSupport.idleUntil { notifications.allNotifications.isNotEmpty() }

        // Rows are keyed by day:month:year text, so today's row is found by formatting the current
        // date the same way.
        val today = SimpleDateFormat("dd:MM:yyyy").format(Date())
        var stored = listOf<String>()
        // Collects every unread row dated today; exactly one is expected after a single broadcast.
        AppTestSupport.db { it.rawQuery("SELECT allWord FROM daily WHERE date = ? AND hasRead = 0", arrayOf(today)).use { c -> while (c.moveToNext()) stored = stored + c.getString(0) } }
        assertEquals(1, stored.size)
        val ids = stored.single().split(",")
        assertEquals(3, ids.size)

        val notification = shadowOf(notifications.getNotification(10113))
        assertEquals("Words of the day", notification.contentTitle)
        // savedIntents holds the intents the pending intent wraps; the last one is what tapping
        // the notification would start.
        val opened = shadowOf(notifications.getNotification(10113).contentIntent).savedIntents.last()
        assertEquals(WoDActivity::class.java.name, opened.component!!.className)
        // The Daily row carried by the intent must hold the same comma-separated ids that were
        // stored, so the words opened are the words saved.
        assertEquals(stored.single(), opened.getParcelableExtra<Daily>("daily")!!.allWord)
        assertEquals(true, opened.getBooleanExtra("from_notification", false))

        // back from the words opened by the notification leads to the Daily section
        Robolectric.buildActivity(WoDActivity::class.java, opened).setup().get().onBackPressed()
        // Back from WoDActivity started the main screen, and building that recorded intent shows
        // which section it opens.
        val main = start(shadowOf(app).nextStartedActivity).get()
        assertTrue(main.supportFragmentManager.findFragmentByTag("Daily")!!.isVisible)
    }

    @Test
    fun bootSchedulesTheEnabledRemindersAgain() {
        // Enables wod 2 and 4 at 07:30. The test expects each wod value to become both the alarm's
        // request code and its Calendar weekday, and Calendar numbers Sunday as 1, so these are
        // Monday and Wednesday.
        AppTestSupport.db { it.execSQL("UPDATE remind SET isSelect = 1, hour = 7, minute = 30 WHERE wod IN (2, 4)") }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        AppTestSupport.idleUntil { alarms.scheduledAlarms.size == 2 }

        // Sorted by request code so the comparison does not depend on the order in which the
        // receiver registered the alarms.
        val scheduled = alarms.scheduledAlarms.sortedBy { shadowOf(it.operation).requestCode }
        assertEquals(listOf(2, 4), scheduled.map { shadowOf(it.operation).requestCode })
        // For each alarm, the first trigger must fall within the coming seven days and repeat
        // every seven days. It must also fire DailyReceiver on the weekday equal to its request
        // code at 7:30.
        scheduled.forEach { alarm ->
            assertEquals(true, alarm.triggerAtMs in System.currentTimeMillis()..System.currentTimeMillis() + AlarmManager.INTERVAL_DAY * 7)
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.intervalMs)
            assertEquals(DailyReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
            val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
            assertEquals(listOf(shadowOf(alarm.operation).requestCode, 7, 30), listOf(at.get(Calendar.DAY_OF_WEEK), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        }
    }
}
