/*
 * Room row for one sentence question tied to a word, tracking answer status, the user's wrong
 * answer and duration. word and hasVisible live only in memory and are not stored.
 */
package com.bean.edu.toefl.words.repository.local.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "sentence")
data class Sentence(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0L,
        var question: String,
        val wordId: Long = 0L,
        ////是否正确 0-未答 1-正确 2-错误
        var status: Int = 0,
        //错题之后的答案
        var userAnswer: String? = null,
        var duration: Long = 0L
) {
    @Ignore
    var word: String = ""
    @Ignore
    var hasVisible: Boolean = true
}
