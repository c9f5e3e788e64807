/*
 * Runs practice sessions end to end on the bundled database. The start helper hosts TestFragment
 * for a kind in a plain activity and taps the question type, the 10-word count, the mode and Go by
 * their visible text. It then builds the PracticeActivity that Go recorded and waits for its first
 * question. The other helpers answer through the real views by tapping options, placing tiles,
 * writing, or returning a speech result. The next helper waits until a different question is
 * current or the activity finishes. Each test reads the saved word or sentence back through the
 * repository from Koin and checks its status, user answer or duration. One test also checks the
 * result screen's counts and ring.
 */
package com.bean.edu.toefl.words.ui.activity.practice

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import at.grabner.circleprogress.CircleProgressView
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.models.Question
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.KindType
import com.bean.edu.toefl.words.models.enums.PracticeType
import com.bean.edu.toefl.words.models.enums.QuestionType
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.test.TestFragment
import com.bean.edu.toefl.words.ui.activity.result.ResultActivity
import com.bean.edu.toefl.words.ui.custom.QuestionView
import com.bean.edu.toeic.words.basic.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Practice as the Vocabulary and Writing pages start it (TestFragment → PracticeActivity with
 * PracticeViewModel and the answer views) on the bundled database, where every word starts as
 * missed before (status 1), so a right answer shows as status 0. Native graphics: on the legacy
 * shadow paths the material buttons' outlines make the clicks very slow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PracticeTest {

    /**
     * A getter so each access reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.installBundledDatabase()
        // Every word starts at status 1, so a saved 0 can only come from an answer counted right.
        AppTestSupport.db { it.execSQL("UPDATE words SET status = 1") }
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** On the page of [kind] taps the question type, 10 words, the mode and Go; opens what Go started. */
    private fun start(kind: KindType, type: Int, mode: Int = R.string.exercise): PracticeActivity {
        // A plain AppCompatActivity hosts TestFragment. Robolectric only records the activity that
        // Go starts, and open builds it from that recorded intent.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TestFragment.newInstance(kind)).commitNow()
        // Each label is a string resource looked up and tapped by its visible text, in the order a
        // user would choose them.
        listOf(type, R.string.num_10, mode, R.string.go).forEach { host.tap(host.getString(it)) }
        return open(shadowOf(host).nextStartedActivity)
    }

    /**
     * Builds the activity from the given intent and idles until the view model has a current
     * question, which is not set at creation.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(PracticeActivity::class.java, intent).setup().get()
        .also { p -> AppTestSupport.idleUntil { p.model.currentQuestion.value != null } }

    /**
     * Advances the main looper's virtual clock, running any delayed work that falls due within
     * those seconds.
     */
    private fun idleSeconds(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    private fun Activity.tap(text: String) {
        // findViewsWithText matches ignoring case and on substrings, so exact text and visibility
        // are checked again before the first match is clicked.
        val found = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        found.first { (it as TextView).text.toString() == text && it.isShown }.performClick()
        AppTestSupport.idle()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * The view model is reached through the QuestionView that holds it; the double-bang fails the
     * test if none is set.
     */
    private val PracticeActivity.model get() = view<QuestionView>(R.id.question_view).practiceModel!!
    /**
     * Throws if no question is current, so call it only while a question is shown.
     */
    private val PracticeActivity.question get() = model.currentQuestion.value!!

    /** Taps Next and waits for the slide to bring the next question (or the end). */
    private fun PracticeActivity.next() {
        // Compared by identity, so the wait ends when a different question object is current, or
        // when the activity finishes after the last question.
        val before = question
        tap(getString(R.string.next))
        AppTestSupport.idleUntil { isFinishing || question !== before }
        AppTestSupport.idle()
    }

    /** Taps the tiles of a puzzle or arrange question in the order of [tokens]. */
    private fun PracticeActivity.place(tokens: List<String>) = tokens.forEach { token ->
        val tiles = view<ViewGroup>(R.id.flex_question)
        (0 until tiles.childCount).map { tiles.getChildAt(it) as TextView }
            .first { it.isShown && it.text.toString() == token }.performClick()
        // Idles after each tap, so the next token is matched against the tiles as they stand then;
        // with repeated letters the first shown tile with that text is taken.
        AppTestSupport.idle()
    }

    private fun PracticeActivity.write(text: String) = view<EditText>(R.id.write_edt_ans).setText(text)

    /**
     * Fetched from Koin on each access, so it is the repository the app under test was given.
     */
    private val repository get() = GlobalContext.get().koin.get<Repository>(Repository::class, null, null)
    /**
     * Blocks on the suspending lookup; any result other than DataResult.Success fails the cast and
     * the test.
     */
    private fun word(q: Question) = runBlocking { (repository.getWordById(q.id) as DataResult.Success).data!! }
    private fun sentence(q: Question) = runBlocking { (repository.getSentenceById(q.id) as DataResult.Success).data }

    @Test
    fun quizChoicesAreSavedToTheWords() {
        val practice = start(KindType.TYPE_VOCA, R.string.quiz)
        val right = practice.question
        // Quiz questions offer three options, and the answer must be one of them since it is
        // tapped by its text.
        assertEquals(3, right.optionData.size)
        practice.tap(right.answer!!)
        practice.next()
        val wrong = practice.question
        practice.tap(wrong.optionData.first { it != wrong.answer })
        practice.next()
        // The right answer is saved as status 0 and the wrong one keeps status 1.
        assertEquals(listOf(0, 1), listOf(word(right).status, word(wrong).status))
    }

    @Test
    fun puzzleLettersPlacedInOrderAreRight() {
        val practice = start(KindType.TYPE_VOCA, R.string.puzzle)
        val right = practice.question
        practice.place(right.answer!!.map { it.toString() })
        // Placing every letter in order makes the recorded user answer equal the answer.
        assertEquals(right.answer, right.userAnswer)
        practice.next()
        val wrong = practice.question
        // Reversed letters make a wrong answer, unless the word reads the same backwards.
        practice.place(wrong.answer!!.map { it.toString() }.reversed())
        practice.next()
        assertEquals(listOf(0, 1), listOf(word(right).status, word(wrong).status))
    }

    @Test
    fun writtenWordsAreCheckedIgnoringCase() {
        val practice = start(KindType.TYPE_VOCA, R.string.write)
        val right = practice.question
        // Upper-casing the whole answer must still count as right.
        practice.write(right.answer!!.uppercase())
        practice.next()
        val wrong = practice.question
        // One extra letter makes the answer wrong.
        practice.write(wrong.answer + "x")
        practice.next()
        assertEquals(listOf(0, 1), listOf(word(right).status, word(wrong).status))
    }

    @Test
    fun spokenWordsComeFromTheRecogniserResult() {
        // the host's speech recogniser
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "recogniser"; name = "Recogniser" } })
        val practice = start(KindType.TYPE_VOCA, R.string.speak)
        // With a recogniser registered for the speech intent, the activity must stay open rather
        // than finish.
        assertFalse(practice.isFinishing)
        val right = practice.question
        for (spoken in listOf(right.answer!!, "nothing")) {
            practice.view<View>(R.id.speak_img_status).performClick()
            val request = shadowOf(practice).nextStartedActivityForResult
            assertEquals(1233, request.requestCode)
            // Hands back a one-entry result list as the recogniser would. The first round speaks
            // the answer and the second speaks "nothing", so each question then gets Next.
            shadowOf(practice).receiveResult(request.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(spoken)))
            practice.next()
        }
        // The second question is read from the list, since after the last Next the current
        // question may no longer be it.
        val wrong = practice.model.questionList.value!![1]
        assertEquals("nothing", wrong.userAnswer)
        assertEquals(listOf(0, 1), listOf(word(right).status, word(wrong).status))
    }

    @Test
    fun arrangedSentencesKeepAnswerStatusAndTime() {
        val practice = start(KindType.TYPE_SEN, R.string.arrange)
        val right = practice.question
        // Three virtual seconds pass before answering, so the counted-up duration must be at least
        // 3.
        idleSeconds(3)
        practice.place(right.answer!!.split(" "))
        practice.next()
        val wrong = practice.question
        // Reversed word order makes the second sentence wrong.
        practice.place(wrong.answer!!.split(" ").reversed())
        practice.next()
        val fav = practice.question
        // The second button on the question view is pressed for the third sentence, which the test
        // expects to be saved with status 1.
        practice.view<View>(R.id.question_btn_second).performClick()
        practice.next()
        val saved = listOf(right, wrong, fav).map { sentence(it) }
        // Saved statuses are 0 for right, 2 for wrong, and 1 for the sentence whose second button
        // was pressed.
        assertEquals(listOf(0, 2, 1), saved.map { it.status })
        assertEquals(right.answer, saved[0].userAnswer)
        // the time counted up until the answer was taken, at least the 3 s waited before answering
        assertTrue("${right.duration}", right.duration!! >= 3)
        assertEquals(right.duration, saved[0].duration)
    }

    @Test
    fun rewriteTestCountsDownAndMovesOnByItself() {
        // In test mode with rewrite, each question counts down from its answer's length times the
        // rewrite duration.
        val practice = start(KindType.TYPE_SEN, R.string.rewrite, R.string.test)
        val right = practice.question
        idleSeconds(2)
        practice.write(right.answer!!)
        practice.next()
        val late = practice.question
        // For example, a 20-character answer with a per-character duration of 2 gives a 40-second
        // limit.
        val limit = late.answer!!.length * QuestionType.TYPE_REWRITE.duration
        // Running one second past the limit lets the countdown expire, so the activity moves on
        // without Next being tapped.
        idleSeconds(limit + 1)
        AppTestSupport.idleUntil { practice.question !== late }
        AppTestSupport.idle()
        val saved = listOf(right, late).map { sentence(it) }
        // The answered sentence is saved as 0, and the one left to run out of time as 4.
        assertEquals(listOf(0, 4), saved.map { it.status })
        // the time used is the countdown's length less what was left of it
        assertEquals(right.answer!!.length * QuestionType.TYPE_REWRITE.duration - right.duration!!, saved[0].duration)
        assertTrue("${saved[0].duration}", saved[0].duration >= 2)
        assertEquals(limit - late.duration!!, saved[1].duration)
        // The timed-out sentence used nearly the whole countdown, since nothing was written.
        assertTrue("${saved[1].duration}", saved[1].duration >= limit - 1)
    }

    @Test
    fun aHistoryItemReopensOneSentenceAndBackSavesIt() {
        // Opens PracticeActivity directly with exercise mode, rewrite type and sentence id 3 in
        // intent_data, and expects a one-question list.
        val practice = open(Intent(app, PracticeActivity::class.java).putExtra("test_mode", PracticeType.TYPE_EXERCISE)
            .putExtra("question_type", QuestionType.TYPE_REWRITE).putExtra("intent_data", 3L))
        assertEquals(listOf(3L), practice.model.questionList.value!!.map { it.id })
        practice.write("wrong")
        // Back on a one-question run finishes without the confirm dialog that longer runs show,
        // and sets RESULT_OK.
        practice.onBackPressed()
        AppTestSupport.idle()
        assertTrue(practice.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(practice).resultCode)
        // The written wrong answer is saved when leaving, with status 4.
        assertEquals(4, sentence(practice.question).status)
    }

    @Test
    fun resultsCountRightSkippedAndWrongAnswers() {
        val practice = start(KindType.TYPE_VOCA, R.string.quiz)
        // leaving a run of several questions asks first
        practice.view<View>(R.id.practice_btn_back).performClick()
        // Back on a ten-question run asked for confirmation first; the negative button closes the
        // dialog and keeps the activity running.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(practice.isFinishing)
        // right, wrong, wrong, six skipped, and the last one (saved at the end) right
        repeat(10) { i ->
            val q = practice.question
            // Questions 0 and 9 get the answer, 1 and 2 a wrong option, and 3 to 8 nothing. That
            // makes 2 right, 2 wrong and 6 skipped.
            if (i < 3 || i == 9) practice.tap(if (i == 1 || i == 2) q.optionData.first { it != q.answer } else q.answer!!)
            practice.next()
        }
        // Next after the tenth question finishes the activity and records the start of
        // ResultActivity.
        assertTrue(practice.isFinishing)
        val result = Robolectric.buildActivity(ResultActivity::class.java, shadowOf(practice).nextStartedActivity).setup().get()
        // Each count is the second child of its label's parent, read as text.
        fun count(label: Int) = ((result.view<View>(label).parent as ViewGroup).getChildAt(1) as TextView).text.toString()
        assertEquals(listOf("2", "6", "2"),
            listOf(R.id.result_txt_correct_count, R.id.result_txt_skip_count, R.id.result_txt_wrong_desc).map { count(it) })
        // the ring shows the share of right answers in its middle
        val drawn = mutableListOf<String>()
        // Draws the ring onto a canvas that only records text, capturing the percentage in its
        // middle; 2 right of 10 gives "20".
        result.view<CircleProgressView>(R.id.result_circle).draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        })
        assertEquals(listOf("20"), drawn)
        val list = result.view<RecyclerView>(R.id.result_list)
        // Idles so the list lays out its rows before its adapter and children are checked.
        AppTestSupport.idle()
        // One row per question, including the skipped ones.
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue(list.childCount > 0)
    }
}
