/*
 * Receives the outer HTML of links tapped in the word WebView, passed in by the script that
 * WordWebViewClient injects, and acts on the link's href. An href starting with "Example:" logs an
 * event and, on the UI thread and only when a network is available, opens a translation dialog. An
 * href starting with "Speak:" logs an event and goes to WordActivity.speakText. Both paths pass
 * the text through NetworkUtils.formatText.
 */
package com.bean.edu.toefl.words.ui.activity.word

import android.webkit.JavascriptInterface
import com.bean.edu.toefl.words.utils.NetworkUtils
import com.bean.edu.toefl.words.translate.TranslateDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern
import timber.log.Timber

class HtmlLinkBridge(viewModel: WordViewModel, private val activity: WordActivity) {

    @JavascriptInterface
    fun performClick(html: String?) {
        Timber.d("Html: $html")
        if (html != null && html.isNotEmpty()) {
            // Only the first href is used, and the lazy group stops at the first closing quote, so
            // for <a href="Speak:hi">x</a> the value is Speak:hi.
            val pt = Pattern.compile("href=\"(.*?)\"")
            val matcher = pt.matcher(html)
            if (matcher.find()) {
                val example = matcher.group(1)
                if (example.startsWith("Example:")) {
                    val thread = Thread.currentThread()
                    Timber.d("Example: $example ${thread.name}")
                    FirebaseAnalytics.getInstance(activity).logEvent("translate_sentence", null)
                    // JavaScript interface calls arrive on a WebView background thread, so showing
                    // the dialog is posted to the UI thread.
                    activity.runOnUiThread {
                        if (NetworkUtils.isNetworkAvailable(activity, true)) {
                            val dialog = TranslateDialog.create(NetworkUtils.formatText(example ?: ""))
                            dialog.show(activity.supportFragmentManager, "transDialog")
                        }
                    }
                }
                if (example.startsWith("Speak:")) {
                    Timber.d("Speak: ${NetworkUtils.formatText(example)}")
                    FirebaseAnalytics.getInstance(activity).logEvent("speak_sentence", null)
                    activity.speakText(NetworkUtils.formatText(example))
                }
            }
        }
    }
}
