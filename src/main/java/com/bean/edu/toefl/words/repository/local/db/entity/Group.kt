/*
 * Room entity for a word group that also notifies data-binding observers. starNum and wordList are
 * marked @Ignore, so Room does not store them and they live only in memory.
 */
package com.bean.edu.toefl.words.repository.local.db.entity

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 记录单词分组信息的实体类
 */
@Keep
@Entity(tableName = "groups")
data class Group(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val title: String,
        var image: String?,
        val total: Int = 10,
        var done: Int = 0

) : BaseObservable() {
    @Ignore
    var starNum: Int = 0
        set(value) {
            field = value
            // 通知数据绑定刷新星级
            notifyPropertyChanged(42)
        }
    @Ignore
    var wordList: List<Long> = listOf()
}
