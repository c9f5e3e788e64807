/*
 * Robolectric tests that launch WordActivity with the extras the word list sends, then drive it
 * through chip clicks, the page's JavaScript bridge and the activity's onClick handlers. They
 * check the effect in the Repository, in started activities and services, in the result set on
 * back, and in the requests StandInServer received. setUp starts the server and installs the
 * bundled database before every test, and each test calls open before it reads binding. Database
 * writes finish on other threads, so tests wait with AppTestSupport.idleUntil and then re-read the
 * row through word or group.
 */
package com.bean.edu.toefl.words.ui.activity.word

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.DetailType
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.entity.Group
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.system.services.SpeechService
import com.bean.edu.toefl.words.translate.TranslateDialog
import com.bean.edu.toefl.words.utils.JsonHelper
import com.google.android.material.chip.Chip
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/** WordActivity with WordViewModel on the bundled database, the dictionary pages and the API from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WordActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so Koin is asked on each use and the Repository comes from whatever
     * context is live for the running test.
     */
    private val repository get() = GlobalContext.get().koin.get<Repository>(Repository::class, null, null)
    /**
     * Only open sets it, so reading it, or binding, before open throws.
     */
    private lateinit var activity: WordActivity
    private val binding get() = activity.binding!!

    @Before
    fun setUp() {
        StandInServer.start()
        AppTestSupport.installBundledDatabase()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** As the word list opens it: the word, the list it was shown in. */
    private fun open(id: Long, from: DetailType = DetailType.TYPE_LIST, listType: ListType? = ListType.TYPE_ALL) {
        // from defaults to TYPE_LIST; every open sends the word id and the source.
        val intent = Intent(app, WordActivity::class.java).putExtra("intent_word_id", id).putExtra("word_from", from)
        // With listType null the list extras are left out entirely, which is the case the last
        // test checks.
        if (listType != null) intent.putExtra("search_key", "").putExtra("list_type", listType)
        // setup() runs create, start, resume and visible, so binding is filled when it returns.
        activity = Robolectric.buildActivity(WordActivity::class.java, intent).setup().get()
        // the word, the dictionary page and the related words come from IO threads; the buttons
        // drop taps within a second of the clock's start (the simulated clock starts near 0)
        for (i in 0 until 20) if (i < 3 || binding.chipGroup.childCount == 0) AppTestSupport.idle()
    }

    /**
     * Reads the row again through the Repository on each call; a non-Success result fails the cast
     * and null data fails the !!.
     */
    private fun word(id: Long) = runBlocking { (repository.getWordById(id) as DataResult.Success).data!! }
    private fun group(id: Long) = runBlocking { (repository.getGroupById(id) as DataResult.Success).data!! }
    /**
     * Presses OK on the newest AlertDialog, then idles so the work behind the click runs. It must
     * follow the call that showed the dialog, or it presses an older one, or it fails the cast
     * when no dialog exists.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
    }
    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next one. It gives
     * null when no activity was started and -1 when the id extra is missing.
     */
    private fun nextWordId() = shadowOf(app).nextStartedActivity?.getLongExtra("intent_word_id", -1)

    @Test
    fun detailShowsTheDefinitionExamplesAndRelatedWordChips() {
        open(6)
        // This is the HTML the activity passed to loadDataWithBaseURL.
        val page = shadowOf(binding.detailWeb).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("the money that is available for a purpose"))
        // The Example: and Speak: hrefs are the links that HtmlLinkBridge handles in the next
        // test.
        assertTrue(page, page.contains("<a href=\"Example:") && page.contains("<a href=\"Speak:"))
        // Each example sentence comes with the headword underlined.
        assertEquals(listOf("The marketing team went over <u>budget</u> on the spring campaign.",
            "Families who <u>budget</u> carefully can still save a little each month."),
            (binding.recyclerView.adapter as ExampleAdapter).listItems)

        val chips = (0 until binding.chipGroup.childCount).map { binding.chipGroup.getChildAt(it) as Chip }
        assertEquals(listOf("brochure", "candidate", "budgetary"), chips.map { it.text.toString() })
        chips[0].performClick()
        // Tapping the brochure chip starts WordActivity for word 5.
        assertEquals(5L, nextWordId())
        chips[2].performClick()
        // The start from chips[0] was taken off the queue two lines above, so null here means the
        // budgetary chip started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun definitionLinksOpenTheTranslateDialogAndSpeak() {
        open(6)
        // This is the object the activity registered with the WebView under the name Android.
        val bridge = shadowOf(binding.detailWeb).getJavascriptInterface("Android") as HtmlLinkBridge
        bridge.performClick("<a href=\"Example:We set a budget.\">[English]</a>")
        // Idling commits the dialog's fragment transaction before the tag lookup.
        AppTestSupport.idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("transDialog") is TranslateDialog)

        // The service gets the href text after Speak:, not the link's inner HTML with its <b>
        // tags.
        bridge.performClick("<a href=\"Speak:We set a budget.\">We set a <b>budget</b>.</a>")
        val service = shadowOf(app).nextStartedService
        assertEquals(SpeechService::class.java.name, service.component!!.className)
        assertEquals("We set a budget.", service.getStringExtra("word"))
    }

    @Test
    fun favouriteMarksTheWordMovesItsGroupAndBackReturnsBoth() {
        open(6)
        // Marking word 6 is expected to set its isFav and the done flag of group 2.
        binding.btnFav.performClick()
        // Room writes on its own threads
        AppTestSupport.idleUntil { word(6).isFav == 1 && group(2).done == 1 }
        // Comparing a pair puts both values in one failure message.
        assertEquals(1 to 1, word(6).isFav to group(2).done)
        val snack = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(activity.getString(com.bean.edu.toeic.words.basic.R.string.marked_word), snack.text.toString())

        // Going back sets RESULT_OK, with the group as JSON and the words as a parcelable list.
        activity.onBackPressed()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, JsonHelper.getInstance().fromJson(result.getStringExtra("group"), Group::class.java).done)
        val words = result.getParcelableArrayListExtra<Word>("word_list")!!
        assertEquals(listOf(6L to 1), words.map { it.wordId to it.isFav })
    }

    @Test
    fun noteReportAndRemoveErrorReachTheDatabaseAndTheServer() {
        // Gives word 6 a status and a flashcard before open, so the remove-error and report steps
        // below have values to clear.
        runBlocking { repository.updateWord(word(6).apply { status = 1; flashcard = "flashcards/budget.png" }) }
        open(6)
        binding.inputSearch.setText("plan money")
        // The note text is read from inputSearch, set just above; the handler is called with a
        // null view.
        activity.onClickSaveNote(null)
        AppTestSupport.idleUntil { word(6).note == "plan money" }
        assertEquals("plan money", word(6).note)

        // Removing the error asks first; confirm accepts, and the status goes back to 0.
        activity.onClickRemoveError(null)
        confirm()
        AppTestSupport.idleUntil { word(6).status == 0 }
        assertEquals(0, word(6).status)

        // Reporting clears the word's flashcard and posts its old path as the text field of
        // /api/report.
        activity.onClickReport(binding.root)
        confirm()
        // Waits for both the row and the request, since either can finish first.
        AppTestSupport.idleUntil { word(6).flashcard == null && StandInServer.received("/api/report").isNotEmpty() }
        assertEquals(null, word(6).flashcard)
        assertEquals("flashcards/budget.png", StandInServer.received("/api/report").last()["text"])
    }

    @Test
    fun previousAndNextWalkTheListItWasOpenedWith() {
        // In the TYPE_ALL list, next from word 1 gives 2, and previous from the first word wraps
        // round to word 34.
        open(1)
        activity.onClickGoNext(null)
        assertEquals(2L, nextWordId())
        activity.onClickGoPrev(null)
        assertEquals(34L, nextWordId())
    }

    @Test
    fun withoutAListPreviousAndNextStayAndTheWidgetGetsARandomWord() {
        // Without list extras, neither button has a list to walk.
        open(6, listType = null)
        activity.onClickGoNext(null)
        activity.onClickGoPrev(null)
        assertNull(shadowOf(app).nextStartedActivity)

        // In widget mode, next draws a word into the same activity instead of starting one, and
        // countText shows it.
        open(6, from = DetailType.TYPE_WIDGET, listType = null)
        val shown = (0 until 5).map {
            activity.onClickGoNext(null)
            AppTestSupport.idle()
            binding.countText.text.toString()
        }
        assertNull(shadowOf(app).nextStartedActivity)
        // At least one of the five draws must show a word other than budget.
        assertNotEquals(listOf("budget"), shown.distinct())
    }
}
