/*
 * Room row for one daily recommendation that is also Parcelable, so it can be passed between
 * Android components. writeToParcel writes id, allWord, hasRead, date and time in that order, and
 * DailyCreator reads them back in the same order. If one side changes without the other, fields
 * get mixed up.
 */
package com.bean.edu.toefl.words.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 日推
 */
@Keep
@Entity(tableName = "daily")
data class Daily(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0L,
        //日推单词集合
        var allWord: String?,
        //日推单词是否已完成
        var hasRead: Int = 0,
        var date: String,
        var time: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Daily> = DailyCreator()
    }

    class DailyCreator : Parcelable.Creator<Daily> {
        /**
         * Only allWord may come back null. date and time are asserted non-null with !!, which
         * matches their non-null types.
         */
        override fun createFromParcel(parcel: Parcel): Daily =
                Daily(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Daily?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(allWord)
        parcel.writeInt(hasRead)
        parcel.writeString(date)
        parcel.writeString(time)
    }
}
