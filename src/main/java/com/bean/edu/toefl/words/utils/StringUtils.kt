package com.bean.edu.toefl.words.utils

object StringUtils {

    /**
     * True when the text holds something other than white space; null counts as empty.
     */
    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()
}

/**
 * The text as shown in a question: trimmed, with runs of white space made single spaces.
 */
fun String.toDisplayText(): String = trim().replace(Regex("\\s+"), " ")
