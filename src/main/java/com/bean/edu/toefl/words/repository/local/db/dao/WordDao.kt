package com.bean.edu.toefl.words.repository.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.bean.edu.toefl.words.repository.local.db.entity.Word

/**
 * Pages and id lists are ordered by word, so alphabet positions and prev/next in the word screen
 * follow the list. status 1 marks a word answered wrong, isFav 1 a marked word.
 */
@Dao
interface WordDao {

    @Update
    suspend fun updateWord(word: Word): Int

    // All words
    @Query("SELECT * FROM words WHERE word LIKE :text ORDER BY word LIMIT :limit OFFSET :offset")
    suspend fun searchWords(text: String, offset: Int, limit: Int): List<Word>

    // Words answered wrong
    @Query("SELECT * FROM words WHERE status = 1 AND word LIKE :text ORDER BY word LIMIT :limit OFFSET :offset")
    suspend fun searchErrorWords(text: String, offset: Int, limit: Int): List<Word>

    // Marked words
    @Query("SELECT * FROM words WHERE isFav = 1 AND word LIKE :text ORDER BY word LIMIT :limit OFFSET :offset")
    suspend fun searchMarkedWords(text: String, offset: Int, limit: Int): List<Word>

    // New words: not answered wrong
    @Query("SELECT * FROM words WHERE status = 0 ORDER BY RANDOM() LIMIT :limit")
    suspend fun getNewWords(limit: Int): List<Word>

    // Words to review: answered wrong, leaving out the ids already picked
    @Query("SELECT * FROM words WHERE status = 1 AND wordId NOT IN (:ids) ORDER BY RANDOM() LIMIT :limit")
    suspend fun getErrorWordsExcept(limit: Int, ids: List<String>): List<Word>

    // Any words, leaving out the ids already picked
    @Query("SELECT * FROM words WHERE wordId NOT IN (:ids) ORDER BY RANDOM() LIMIT :limit")
    suspend fun getWordsExcept(limit: Int, ids: List<String>): List<Word>

    @Query("SELECT * FROM words ORDER BY RANDOM() LIMIT :limit")
    suspend fun getRandomWords(limit: Int): List<Word>

    @Query("SELECT * FROM words WHERE word = :text LIMIT 1")
    suspend fun getWordByText(text: String): Word?

    @Query("SELECT * FROM words WHERE wordId = :id")
    suspend fun getWordById(id: Long): Word?

    @Query("SELECT * FROM words WHERE groupId = :groupId ORDER BY word")
    suspend fun getWordsByGroupId(groupId: Long): List<Word>

    @Query("SELECT wordId FROM words WHERE word LIKE :text ORDER BY word")
    suspend fun getIdsByText(text: String): List<Long>

    // Ids of marked words
    @Query("SELECT wordId FROM words WHERE isFav = 1 AND word LIKE :text ORDER BY word")
    suspend fun getMarkedIds(text: String): List<Long>

    // Ids of words answered wrong
    @Query("SELECT wordId FROM words WHERE status = 1 AND word LIKE :text ORDER BY word")
    suspend fun getErrorIds(text: String): List<Long>

    // The words of a daily record, by id
    @Query("SELECT * FROM words WHERE wordId IN (:ids)")
    suspend fun getWordsByIds(ids: List<String>): List<Word>

    @Query("SELECT COUNT(*) FROM words")
    suspend fun countWords(): Int

    // Writes the definition fetched in another language
    @Query("UPDATE words SET def = :def WHERE wordId = :wordId")
    suspend fun updateDefById(def: String, wordId: Long): Int
}
