/*
 * Opens the Daily section of DrawerActivity after inserting three rows into daily: an unread set
 * for today and two read sets for yesterday. The tests inspect the calendar by walking its view
 * tree for visible CheckedTextView cells and reading their spans and dot colours by reflection.
 * They then tap cells, list rows and reminder rows, and check the activities started, the dialog
 * shown, the toasts, the scheduled alarms and the stored reminder flag. drawer is kept as an
 * ActivityController so a test can stop and restart the screen around a child activity.
 */
package com.bean.edu.toefl.words.daily

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.binding.ItemWordBinding
import com.bean.edu.toefl.words.binding.RemindItemBinding
import com.bean.edu.toefl.words.databinding.DialogDailySelectionBinding
import com.bean.edu.toefl.words.databinding.FragmentDailyBinding
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.ui.MainScreen.pick
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.activity.wod.WoDActivity
import com.bean.edu.toefl.words.ui.activity.word.WordActivity
import com.bean.edu.toefl.words.view.dialog.daily.DailySelectionDialog
import com.bean.edu.toeic.words.basic.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The Daily section on the bundled database with today's set (words 1, 2, 3, unread) and two sets
 * on the day before.
 */
@RunWith(RobolectricTestRunner::class)
class DailyTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val today = CalendarDay.today()
    /**
     * Derived from the device clock, so on the 1st of a month it falls in the previous month;
     * setUp handles that case.
     */
    private val yesterday = CalendarDay.from(Calendar.getInstance().apply { add(Calendar.DATE, -1) })
    private lateinit var drawer: ActivityController<DrawerActivity>
    private lateinit var binding: FragmentDailyBinding

    @Before
    fun setUp() {
        AppTestSupport.installBundledDatabase()
        val format = SimpleDateFormat("dd:MM:yyyy")
        AppTestSupport.db {
            // Dates are written in dd:MM:yyyy form, the same form RepositoryTest queries by day
            // and by month pattern.
            it.execSQL("INSERT INTO daily (allWord, hasRead, date, time) VALUES ('1,2,3', 0, ?, '08:00')", arrayOf(format.format(today.date)))
            it.execSQL("INSERT INTO daily (allWord, hasRead, date, time) VALUES ('4,5', 1, ?, '08:00')", arrayOf(format.format(yesterday.date)))
            it.execSQL("INSERT INTO daily (allWord, hasRead, date, time) VALUES ('6,7', 1, ?, '09:00')", arrayOf(format.format(yesterday.date)))
        }
        drawer = start().apply { get().pick(R.id.nav_daily) }
        // The fragment is found by its "Daily" tag, and its binding is cast to
        // FragmentDailyBinding to reach the calendar and the reminder list.
        binding = (drawer.get().supportFragmentManager.findFragmentByTag("Daily") as DailyFragment).binding as FragmentDailyBinding
        // If today is, for example, the 1st, yesterday lies in the previous month, so the calendar
        // pages back and yesterday's cell can be found among the visible ones.
        if (yesterday.month != today.month) {
            binding.calendar.goToPrevious()
            AppTestSupport.idle()
        }
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** The calendar's shown cell of [day]. */
    private fun cell(day: CalendarDay): CheckedTextView {
        val cells = mutableListOf<CheckedTextView>()
        // Recurses through every child, keeping only visible CheckedTextViews, so hidden cells are
        // never matched.
        fun collect(v: View) {
            if (v is CheckedTextView && v.visibility == View.VISIBLE) cells.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(binding.calendar)
        // Each cell's date is read by calling its getDate method through reflection; single()
        // fails unless exactly one visible cell carries that day.
        return cells.single { it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == day }
    }

    private fun <T> spans(day: CalendarDay, type: Class<T>): List<T> =
        (cell(day).text as? Spanned)?.let { it.getSpans(0, it.length, type).toList() } ?: emptyList()

    private fun dots(day: CalendarDay) = spans(day, DotSpan::class.java).map {
        // DotSpan keeps its colour in a private field named color, read through reflection so that
        // colours can be compared.
        DotSpan::class.java.getDeclaredField("color").apply { isAccessible = true }.getInt(it)
    }

    /**
     * Each call takes the next started activity off the shadow's queue, so a null result means
     * nothing further was started.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun todaysWordsAreDottedOpenedMarkedReadAndNotReopened() {
        assertEquals(listOf(Color.RED), dots(today))
        // Today has a single set, so a tap opens WoDActivity directly, and the set travels as a
        // parcelable Daily under "daily".
        cell(today).performClick()
        AppTestSupport.idle()
        val opened = nextStarted()
        assertEquals(WoDActivity::class.java.name, opened.component!!.className)
        assertEquals("1,2,3", opened.getParcelableExtra<Daily>("daily")!!.allWord)

        // the day's screen lists the words, marks the set read and opens a word's detail
        drawer.pause().stop()
        // WoDActivity is built from the very intent the tap produced, so it receives the same
        // Daily extra.
        val wod = Robolectric.buildActivity(WoDActivity::class.java, opened).setup()
        AppTestSupport.idle()
        val list = wod.get().findViewById<RecyclerView>(R.id.list)!!
        // One row for each id in "1,2,3".
        assertEquals(3, list.adapter!!.itemCount)
        // the round button turns the rows from meanings to words, and a second tap back
        fun row() = DataBindingUtil.getBinding<ItemWordBinding>(list.getChildAt(0))!!
        fun tapFilter() = wod.get().findViewById<View>(R.id.daily_btn_filter)!!.performClick().also { AppTestSupport.idle() }
        // Before any tap, wordText holds showMean.
        assertEquals(row().word!!.showMean, row().wordText.text.toString())
        tapFilter()
        assertEquals(row().word!!.word, row().wordText.text.toString())
        tapFilter()
        assertEquals(row().word!!.showMean, row().wordText.text.toString())
        // Child 1 is the second row, word id 2, and the detail intent carries that id.
        list.getChildAt(1).performClick()
        val detail = nextStarted()
        assertEquals(WordActivity::class.java.name, detail.component!!.className)
        assertEquals(2L, detail.getLongExtra("intent_word_id", 0))
        wod.get().onBackPressed()
        wod.pause().stop().destroy()

        // back on the calendar: the dot turned green, and nothing opens again
        drawer.restart().start().resume()
        AppTestSupport.idle()
        assertEquals(listOf(Color.parseColor("#4CAF50")), dots(today))
        // Null shows that bringing the drawer back started no further activity.
        assertNull(nextStarted())
    }

    @Test
    fun aPastDayWithTwoSetsOffersTheChoiceAndTheHighlightFollowsTheTap() {
        // The RelativeSizeSpan marks the highlighted cell; at start only today carries it, and
        // after the tap it moves to yesterday.
        assertEquals(1, spans(today, RelativeSizeSpan::class.java).size)
        cell(yesterday).performClick()
        AppTestSupport.idle()
        assertEquals(1, spans(yesterday, RelativeSizeSpan::class.java).size)
        assertEquals(0, spans(today, RelativeSizeSpan::class.java).size)

        // Yesterday holds two sets, so the tap shows DailySelectionDialog under the "daily" tag,
        // and its binding exposes the list of sets.
        val dialog = drawer.get().supportFragmentManager.findFragmentByTag("daily") as DailySelectionDialog
        val sets = (dialog.binding as DialogDailySelectionBinding).mRecyclerView
        assertEquals(2, sets.adapter!!.itemCount)
        // Child 1 is the second set, whose words are "6,7"; choosing it starts that set's screen
        // and removes the dialog, as the null lookup confirms.
        sets.getChildAt(1).performClick()
        AppTestSupport.idle()
        assertEquals("6,7", nextStarted().getParcelableExtra<Daily>("daily")!!.allWord)
        assertNull(drawer.get().supportFragmentManager.findFragmentByTag("daily"))
    }

    @Test
    fun aReminderTurnedOnSchedulesItsWeeklyAlarmAtItsTimeAndTurnedOffCancelsIt() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Child 1 of the reminder list is Monday's row, fetched again on each call rather than
        // held across taps.
        fun monday() = DataBindingUtil.getBinding<RemindItemBinding>(binding.recycler.getChildAt(1))!!
        assertEquals(0, alarms.scheduledAlarms.size)

        monday().root.performClick()
        AppTestSupport.idle()
        assertEquals("Reminder enabled for Monday", ShadowToast.getTextOfLatestToast())
        // Exactly one alarm is scheduled, and its PendingIntent request code is 2, the same value
        // used for wod in the remind query below.
        assertEquals(listOf(2), alarms.scheduledAlarms.map { shadowOf(it.operation).requestCode })
        assertNull(drawer.get().supportFragmentManager.findFragmentByTag("confirm_dialog"))

        monday().timeText.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime sets 07:30 on the picker before the positive button confirms it.
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        // single() requires that changing the time leaves one alarm; its trigger time is turned
        // back into a Calendar to check the weekday, hour and minute.
        val at = Calendar.getInstance().apply { timeInMillis = alarms.scheduledAlarms.single().triggerAtMs }
        assertEquals(listOf(Calendar.MONDAY, 7, 30), listOf(at.get(Calendar.DAY_OF_WEEK), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))

        monday().root.performClick()
        AppTestSupport.idle()
        assertEquals("Reminder disabled for Monday", ShadowToast.getTextOfLatestToast())
        assertEquals(0, alarms.scheduledAlarms.size)
        var stored = -1
        // Reads isSelect straight from SQLite, so the off state is checked in storage and not only
        // in the row's switch.
        AppTestSupport.db { it.rawQuery("SELECT isSelect FROM remind WHERE wod = 2", null).use { c -> c.moveToFirst(); stored = c.getInt(0) } }
        assertEquals(0, stored)
    }
}
