/*
 * Robolectric tests that place a DailyWidgetProvider widget on the shadow AppWidgetManager and
 * wait for its first word. They then tap its buttons and check the effect in the word table, the
 * alarm manager, the started service or activity, the notification and the toast. The provider's
 * Room work runs off the main thread, so every tap goes through click, which runs the looper until
 * a condition holds. dbWord looks the row up by the text the widget shows at that moment, so it
 * follows each refresh.
 */
package com.bean.edu.toefl.words.ui.widget

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.models.enums.DetailType
import com.bean.edu.toefl.words.repository.local.db.dao.WordDao
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.system.services.SpeechService
import com.bean.edu.toefl.words.ui.activity.word.WordActivity
import com.bean.edu.toefl.words.utils.QuestionFactory
import com.bean.edu.toeic.words.basic.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The home-screen widget on the bundled database, placed through Robolectric's AppWidgetManager. */
@RunWith(RobolectricTestRunner::class)
class DailyWidgetProviderTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so every call returns the shadow of the current application's
     * AppWidgetManager.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * setUp fills it in; view and text read the widget under this id.
     */
    private var widgetId = 0

    @Before
    fun setUp() {
        // The database has to be in place before createWidget, because the widget's first update
        // reads a word from it.
        AppTestSupport.installBundledDatabase()
        // Placing the widget runs the provider's update with layout_widget.
        widgetId = widgets.createWidget(DailyWidgetProvider::class.java, R.layout.layout_widget)
        AppTestSupport.idleUntil { text(R.id.widget_word).isNotEmpty() }
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * Fetches the view for the widget's current RemoteViews on each call, so it reflects the
     * latest update; !! fails when the id is not in the layout.
     */
    private fun view(id: Int): View = widgets.getViewFor(widgetId)!!.findViewById<View>(id)!!
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * Looks the word up by its text through WordDao. The !! fails when the shown text has no row,
     * which the last line of refreshShowsTheNextWord relies on.
     */
    private fun dbWord(): Word = runBlocking { GlobalContext.get().koin.get<WordDao>().getWordByText(text(R.id.widget_word))!! }

    /** Room answers on its own threads: runs the main looper until [done] holds (at most 10 s). */
    private fun click(id: Int, until: () -> Boolean) {
        view(id).performClick()
        AppTestSupport.idleUntil(until)
    }

    @Test
    fun updateShowsAWordOfTheDatabaseWithItsMeaning() {
        val word = dbWord()
        assertTrue(text(R.id.widget_meaning).isNotEmpty())
        // The meaning line is the word's def passed through QuestionFactory.formatDefinitions.
        assertEquals(QuestionFactory.formatDefinitions(word.def!!), text(R.id.widget_meaning))
        // Exactly one of mark and unmark is visible, chosen by isFav: 0 shows mark and 1 shows
        // unmark.
        assertEquals(if (word.isFav == 1) View.GONE else View.VISIBLE, view(R.id.widget_btn_mark).visibility)
        assertEquals(if (word.isFav == 1) View.VISIBLE else View.GONE, view(R.id.widget_btn_unmark).visibility)
    }

    @Test
    fun refreshAlarmFollowsTheWidgetIntervalSetting() {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single() fails unless setUp's update left exactly one alarm.
        val alarm = alarms.scheduledAlarms.single()
        // 5 * 60 * 1000 ms gives a five-minute repeat.
        assertEquals(5 * 60 * 1000L, alarm.interval)
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, shadowOf(alarm.operation).savedIntent.action)
        // "0" in the settings turns the refresh off: the next update cancels the alarm
        app.getSharedPreferences("words_shared", 0).edit().putString("widget_interval", "0").commit()
        click(R.id.widget_btn_refresh) { alarms.scheduledAlarms.isEmpty() }
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun speakerSpeaksTheWordThroughTheForegroundSpeechService() {
        val word = text(R.id.widget_word)
        click(R.id.widget_btn_speaker) { shadowOf(app).peekNextStartedService() != null }
        // nextStartedService removes the intent, which is then used to build the service below.
        val started = shadowOf(app).nextStartedService
        assertEquals(SpeechService::class.java.name, started.component!!.className)
        // Registers Locale.US with the shadow engine before the service creates its TextToSpeech.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, on the intent the widget
        // sent.
        val service = Robolectric.buildService(SpeechService::class.java, started).create().startCommand(0, 1).get()
        // the engine answers after the word arrived: the service speaks it then
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test calls the service's init listener itself with SUCCESS, and the speech follows
        // from that call.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // the notification it leaves is the foreground one, with the app name and the speech text
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(12345)
        assertEquals(shadowOf(service).lastForegroundNotification, shown)
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.speech_word), shown.extras.getString(Notification.EXTRA_TEXT))
        // What was spoken is the word the widget showed before the tap.
        assertEquals(word, tts.lastSpokenText)
    }

    @Test
    fun markSavesTheWordAsFavourite() {
        // The test needs setUp's word to be unmarked.
        assertEquals(0, dbWord().isFav)
        // Waits for the toast, then reads the row again through dbWord.
        click(R.id.widget_btn_mark) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(1, dbWord().isFav)
        assertEquals(app.getString(R.string.marked_word), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refreshShowsTheNextWord() {
        val first = text(R.id.widget_word)
        // the next word is drawn at random: one of the 34 words may come twice in a row
        for (i in 0 until 10) {
            // Each tap waits until the word changes or idleUntil gives up; the loop allows ten
            // taps in case a draw repeats.
            click(R.id.widget_btn_refresh) { text(R.id.widget_word) != first }
            if (text(R.id.widget_word) != first) break
        }
        assertNotEquals(first, text(R.id.widget_word))
        dbWord() // a word of the database
    }

    @Test
    fun detailOpensTheWordInWidgetMode() {
        val word = dbWord()
        click(R.id.widget_btn_detail) { shadowOf(app).peekNextStartedActivity() != null }
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WordActivity::class.java.name, started.component!!.className)
        // The intent carries the shown word's id, and TYPE_WIDGET as word_from.
        assertEquals(word.wordId, started.getLongExtra("intent_word_id", -1))
        assertEquals(DetailType.TYPE_WIDGET, started.getSerializableExtra("word_from"))
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside an activity context,
        // and a widget tap is outside one.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
