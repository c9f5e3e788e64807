/*
 * Pairs a detected language with its list of translations.
 */
package com.bean.edu.toefl.words.models

import androidx.annotation.Keep

@Keep
data class MsTranslatorItem(
    val detectedLanguage: DetectedLanguage,
    val translations: List<Translation>
)
