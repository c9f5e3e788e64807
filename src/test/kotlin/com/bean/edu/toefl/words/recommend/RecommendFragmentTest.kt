/*
 * Shows RecommendFragment as a dialog over a plain AppCompatActivity with a "url" argument, then
 * checks through the WebView's shadow that the last URL loaded is exactly that argument.
 */
package com.bean.edu.toefl.words.recommend

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.databinding.FragmentRecommendBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recommend dialog shows the page whose address it is handed. */
@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {

    @After
    fun tearDown() = AppTestSupport.tearDown()

    @Test
    fun theDialogLoadsTheAddressItIsGiven() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = RecommendFragment().apply { arguments = bundleOf("url" to "https://example.org/more-apps") }
        dialog.show(host.supportFragmentManager, "recommend")
        // show() only queues the transaction; running it now creates the dialog's view, so binding
        // and mWebView exist before they are read.
        host.supportFragmentManager.executePendingTransactions()
        val web = (dialog.binding as FragmentRecommendBinding).mWebView
        assertEquals("https://example.org/more-apps", shadowOf(web).lastLoadedUrl)
    }
}
