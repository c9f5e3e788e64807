/*
 * Plain record pairing a word with optional flashcard and replace text.
 */
package com.bean.edu.toefl.words.models

import androidx.annotation.Keep

@Keep
data class Report(
    val id: Long = 0,
    val word: String = "",
    val flashcard: String? = null,
    val replace: String? = null,
    val isCheck: Boolean = false
)
