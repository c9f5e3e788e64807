package com.bean.edu.toefl.words.utils

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.bean.edu.toefl.words.models.enums.KindType
import com.bean.edu.toefl.words.models.enums.QuestionType

object NetworkUtils {

    /**
     * True when the device has a connected network. When it has none and notify is true, a short
     * toast tells the user so.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context, notify: Boolean): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val connected = manager?.activeNetworkInfo?.isConnected == true
        if (!connected && notify) {
            Toast.makeText(context, "No network connection", Toast.LENGTH_SHORT).show()
        }
        return connected
    }

    /**
     * Plain text for speech and translation: the "Example:"/"Speak:" label of a definition link,
     * markup and entities are removed and runs of white space become one space.
     */
    @JvmStatic
    fun formatText(text: String): String {
        val plain = HtmlCompat.fromHtml(text.replaceFirst(Regex("^(Example|Speak):"), ""), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        return plain.replace(Regex("\\s+"), " ").trim()
    }

    /**
     * Turns each example (<li>) of a definition into the two links WordWebViewClient hands to
     * HtmlLinkBridge: "Speak:" reads the example aloud, "Example:" translates it into language.
     * The word itself is set in bold inside its examples. A null definition gives "".
     */
    @JvmStatic
    fun handleUrls(def: String?, word: String, language: String): String {
        if (def == null) return ""
        return Regex("<li>(.*?)</li>").replace(def) { match ->
            val example = match.groupValues[1]
            val plain = formatText(example).replace("\"", "&quot;")
            val shown = example.replace(Regex("(?i)\\b(" + Regex.escape(word) + "\\w*)"), "<b>$1</b>")
            "<li><a href=\"Speak:$plain\">$shown</a> <a href=\"Example:$plain\">[$language]</a></li>"
        }
    }

    /**
     * Points for an answered question: one per letter of a word (one per word of a sentence),
     * weighted by the question type's time allowance (Quiz 10 counts once, Write 30 three times).
     */
    @JvmStatic
    fun calculatePoint(answer: String?, kind: KindType, type: QuestionType): Int {
        val text = answer?.trim() ?: return 0
        val units = if (kind == KindType.TYPE_SEN) text.split(Regex("\\s+")).size else text.length
        return (units * type.duration / 10).toInt()
    }
}
