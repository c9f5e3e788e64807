/*
 * Describes a language by four string codes plus a mutable selection flag, and the companion
 * builds the English default.
 */
package com.bean.edu.toefl.words.models

import androidx.annotation.Keep

@Keep
data class Language(
    val code: String,
    val app: String,
    val name: String,
    val ms: String
) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false

    companion object {

        fun createEnglish(): Language {
            return Language("en", "english", "English", "en")
        }
    }
}
