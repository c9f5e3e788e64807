package com.bean.edu.toefl.words.repository.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.bean.edu.toefl.words.repository.local.db.entity.Remind

/**
 * The seven weekday reminders shipped in the database; the app only reads and updates them.
 */
@Dao
interface RemindDao {

    @Query("SELECT * FROM remind ORDER BY wod")
    suspend fun getAll(): List<Remind>

    @Update
    suspend fun update(remind: Remind): Int
}
