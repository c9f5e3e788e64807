/*
 * Drives the Vocabulary section's translate tab and the TranslateDialog it opens, on the bundled
 * database with a stored language whose ms code is vi. The translate helper types text, taps
 * submit, idles the main looper and returns whatever is still attached under the transDialog tag.
 * It returns null once the dialog has gone. The tests cover a finished translation and a dialog
 * dismissed before its model check answers. They also cover the no-network path, where the dialog
 * closes and a toast names the reason.
 */
package com.bean.edu.toefl.words.translate

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.databinding.DialogTranslateBinding
import com.bean.edu.toefl.words.databinding.FragmentTranslateBinding
import com.bean.edu.toefl.words.ui.translate.TranslateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Vocabulary section's translate tab: the typed text goes through TranslateDialog and the ML Kit stand-in. */
@RunWith(RobolectricTestRunner::class)
class TranslateTest {

    @Before
    fun setUp() {
        AppTestSupport.installBundledDatabase()
        // The language is stored as a JSON string under lang, and the expected subtitle below
        // depends on its ms value.
        RuntimeEnvironment.getApplication().getSharedPreferences("words_shared", Context.MODE_PRIVATE).edit()
            .putString("lang", """{"code": "vn", "app": "vietnamese", "name": "Vietnamese", "ms": "vi"}""")
            .commit()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** Types [text] into the translate tab and taps translate; gives the dialog it left open, if any. */
    private fun translate(text: String): TranslateDialog? {
        val activity = start().get()
        val pager = activity.supportFragmentManager.findFragmentByTag("Vocabulary")!!
        val tab = pager.childFragmentManager.fragments.filterIsInstance<TranslateFragment>().single()
        // Cast to the generated binding to reach the input field and submit button.
        val binding = tab.binding as FragmentTranslateBinding
        binding.inputText.setText(text)
        // Flushes pending data-binding work so bound views such as the submit button reflect the
        // typed text before its visibility is checked.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.submitButton.visibility)
        binding.submitButton.performClick()
        AppTestSupport.idle()
        // Null when the dialog was never added or had already removed itself by the time the
        // looper went idle.
        return activity.supportFragmentManager.findFragmentByTag("transDialog") as TranslateDialog?
    }

    @Test
    fun typedTextIsTranslatedIntoTheChosenLanguage() {
        val binding = translate("good morning")!!.binding as DialogTranslateBinding
        assertEquals("good morning", binding.titleText.text.toString())
        // The expected subtitle is the input prefixed by the stored ms code in brackets, while the
        // title repeats the input unchanged.
        assertEquals("[vi] good morning", binding.subtitleText.text.toString())
        // A hidden progress view means the dialog left its loading state once the result arrived.
        assertEquals(View.GONE, binding.progress.root.visibility)
    }

    @Test
    fun aDialogClosedBeforeTheModelCheckAnswersGoesQuietly() {
        // a language whose model this process never downloaded, so the check answers "not yet"
        RuntimeEnvironment.getApplication().getSharedPreferences("words_shared", Context.MODE_PRIVATE).edit()
            .putString("lang", """{"code": "fr", "app": "french", "name": "French", "ms": "fr"}""").commit()
        val fragments = start().get().supportFragmentManager
        val dialog = TranslateDialog.create("good morning")
        dialog.show(fragments, "transDialog")
        // Runs the show transaction now so the dialog is attached before it is dismissed, not
        // merely queued.
        fragments.executePendingTransactions()
        dialog.dismiss()
        fragments.executePendingTransactions()
        // Lets any pending work answer after the dismissal; the test passes if nothing throws and
        // the dialog stays removed.
        AppTestSupport.idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun withoutNetworkTheDialogClosesAndSaysSo() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network makes the app see no connection, so translate is expected to
        // return no dialog.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertNull(translate("good morning"))
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast())
    }
}
