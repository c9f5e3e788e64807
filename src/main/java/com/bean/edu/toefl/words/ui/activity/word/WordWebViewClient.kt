/*
 * Keeps link taps inside the word WebView from navigating. Once a page loads, it makes the WebView
 * background transparent and injects a script that sends each anchor's outer HTML to
 * HtmlLinkBridge.performClick through the "Android" interface.
 */
package com.bean.edu.toefl.words.ui.activity.word

import android.graphics.Color
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class WordWebViewClient(viewModel: WordViewModel, private val activity: WordActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.d("shouldOverrideUrlLoading() ${request?.url}")
        // Returning true cancels every navigation, so links act only through the injected onclick
        // handlers.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Timber.d("onPageFinished: $url")
        activity.binding?.detailWeb?.setBackgroundColor(Color.TRANSPARENT)
        // Routes clicks on links to the "Android" JavaScript interface
        val js = """javascript:(function() { var forEach = Array.prototype.forEach;
var links = document.getElementsByTagName('a');
forEach.call(links, function (link) {
    link.onclick = function () {
        Android.performClick(link.outerHTML); 
    }

});})()"""
        // A javascript: URL runs in the loaded page instead of replacing it.
        activity.binding?.detailWeb?.loadUrl(js)
    }
}
