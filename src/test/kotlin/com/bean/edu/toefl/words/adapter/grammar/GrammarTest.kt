/*
 * Each test starts StandInServer, installs the bundled database, opens the Writing section through
 * nav_sentence and keeps the GrammarFragment's binding. check() types the text and taps the check
 * button. The tests then run the looper with idleUntil until the reply has reached the list or a
 * toast. suggestions() reads the answer text of each card attached to listResults.
 */
package com.bean.edu.toefl.words.adapter.grammar

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.ui.MainScreen.page
import com.bean.edu.toefl.words.ui.MainScreen.pick
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.binding.ResultCardBinding
import com.bean.edu.toefl.words.databinding.FragmentGrammarBinding
import com.bean.edu.toeic.words.basic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** The Writing section's grammar tab against the stand-in grammar checker. */
@RunWith(RobolectricTestRunner::class)
class GrammarTest {

    private lateinit var binding: FragmentGrammarBinding

    @Before
    fun setUp() {
        StandInServer.start()
        AppTestSupport.installBundledDatabase()
        val activity = start().get().apply { pick(R.id.nav_sentence) }
        binding = activity.page<GrammarFragment>("Writing").binding as FragmentGrammarBinding
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun check(text: String) {
        binding.editInput.setText(text)
        // Applies pending binding updates before the click, so the handler sees the views in their
        // current state.
        binding.executePendingBindings()
        binding.buttonNext.performClick()
    }

    /**
     * Only attached children are read, so the list holds the cards laid out on screen, not every
     * adapter item.
     */
    private fun suggestions() = (0 until binding.listResults.childCount).map {
        val card = binding.listResults.getChildViewHolder(binding.listResults.getChildAt(it))
        DataBindingUtil.getBinding<ResultCardBinding>(card.itemView)!!.answerText.text.toString()
    }

    @Test
    fun aTextWithMistakesGetsOneCardPerMistake() {
        check("i have a apple")
        AppTestSupport.idleUntil { binding.listResults.childCount > 0 }
        // "i have a apple" gives three mistakes: the lowercase pronoun, the article, and the
        // missing full stop.
        assertEquals(listOf("Suggestion: I", "Suggestion: an apple", "Suggestion: apple."), suggestions())
    }

    @Test
    fun aCorrectTextGetsTheSuccessToastAndClearsTheCards() {
        check("i have a apple")
        AppTestSupport.idleUntil { binding.listResults.childCount > 0 }
        // A second check on the same screen; the cards from the first must not survive it.
        check("I have an apple.")
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No grammar errors found", ShadowToast.getTextOfLatestToast())
        AppTestSupport.idle()
        // The correct text leaves no cards, so the earlier three were removed, not kept.
        assertEquals(0, binding.listResults.childCount)
    }

    @Test
    fun emptyInputHidesTheCheckWhoseHandlerOnlyWarns() {
        // performClick runs the handler even on an invisible view, which is how the warning toast
        // can be checked.
        assertEquals(View.INVISIBLE, binding.buttonNext.visibility)
        binding.buttonNext.performClick()
        assertEquals("Please enter a sentence", ShadowToast.getTextOfLatestToast())
        AppTestSupport.idle()
        assertEquals(0, binding.listResults.childCount)
    }
}
