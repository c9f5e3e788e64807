package com.bean.edu.toefl.words.repository.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import kotlinx.coroutines.flow.Flow

/**
 * Daily word records. Dates are stored as "dd:MM:yyyy", so a LIKE pattern such as "%:05:2024"
 * matches a whole month.
 */
@Dao
interface DailyDao {

    @Insert
    suspend fun insert(daily: Daily): Long

    @Update
    suspend fun update(daily: Daily): Int

    @Query("SELECT * FROM daily WHERE date LIKE :date")
    fun findByDate(date: String): Flow<List<Daily>>

    @Query("SELECT * FROM daily WHERE id = :id")
    suspend fun getById(id: Long): Daily?
}
