package com.bean.edu.toefl.words.repository.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence

/**
 * Sentence status after practice: 1 and 2 are arrange (favourite, wrong), 3 and 4 are rewrite
 * (favourite, wrong), 0 is not in any history.
 */
@Dao
interface SentenceDao {

    @Update
    suspend fun update(sentence: Sentence): Int

    // Arrange history
    @Query("SELECT * FROM sentence WHERE status IN (1, 2) ORDER BY id LIMIT :limit OFFSET :offset")
    suspend fun getArrangedSentences(offset: Int, limit: Int): List<Sentence>

    // Rewrite history
    @Query("SELECT * FROM sentence WHERE status IN (3, 4) ORDER BY id LIMIT :limit OFFSET :offset")
    suspend fun getRewrittenSentences(offset: Int, limit: Int): List<Sentence>

    @Query("SELECT * FROM sentence WHERE id = :id")
    suspend fun getById(id: Long): Sentence?

    // The example sentences of one word
    @Query("SELECT question FROM sentence WHERE wordId = :wordId")
    suspend fun getQuestionsByWordId(wordId: Long): List<String>

    @Query("SELECT * FROM sentence ORDER BY RANDOM() LIMIT :count")
    suspend fun getRandomSentences(count: Int): List<Sentence>
}
