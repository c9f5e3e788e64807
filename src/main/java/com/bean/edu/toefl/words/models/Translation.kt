package com.bean.edu.toefl.words.models

import androidx.annotation.Keep

/**
 * 翻译实体
 */
@Keep
data class Translation(
        val text: String,
        val to: String
)
