/*
 * Declares suspend access to the groups table: read every row, read one row by id, and write a
 * changed group back.
 */
package com.bean.edu.toefl.words.repository.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.bean.edu.toefl.words.repository.local.db.entity.Group

@Dao
interface GroupDao {

    @Query("SELECT * FROM groups")
    suspend fun getAll(): List<Group>

    @Query("SELECT * FROM groups WHERE id = :id")
    suspend fun getById(id: Long): Group?

    @Update
    suspend fun update(group: Group): Int
}
