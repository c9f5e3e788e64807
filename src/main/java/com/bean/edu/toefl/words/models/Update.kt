/*
 * Plain record of a word update, mapped from JSON by Gson. Every field has a default, so an Update
 * can be built with no arguments.
 */
package com.bean.edu.toefl.words.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Update(
        @SerializedName("def")
        var def: String = "",
        @SerializedName("flashCard")
        var flashCard: String = "",
        @SerializedName("wordId")
        var wordId: Long = 0,
        @SerializedName("word")
        var word: String = ""
)
