/*
 * Room entity for one weekly reminder that also serves as a data-binding model and a Parcelable.
 * The stored ints hour, minute and isSelect back the string and boolean views, whose setters
 * update the ints and notify bound views. mTitle maps the wod day number to a weekday string
 * resource. Parcel field order must match between writeToParcel and RemindCreator.
 */
package com.bean.edu.toefl.words.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.bean.edu.toeic.words.basic.R

@Keep
@Entity(tableName = "remind")
data class Remind(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val wod: Int,
        val title: String,
        var hour: Int = 8,
        var minute: Int = 0,
        var isSelect: Int = 0
) : BaseObservable(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Remind> = RemindCreator()

    }

    /**
     * Zero-pads single digits for display, so hour 8 gives "08" and 14 gives "14". The setter
     * parses with toInt, so non-numeric text throws NumberFormatException.
     */
    var mHour: String
        get() = if (hour < 10) "0" + hour else hour.toString()
        set(value) {
            this.hour = value.toInt()
            notifyPropertyChanged(20)
        }

    /**
     * Same padding as mHour, so minute 5 gives "05".
     */
    var mMinute: String
        get() = if (minute < 10) "0" + minute else minute.toString()
        set(value) {
            this.minute = value.toInt()
            notifyPropertyChanged(22)
        }

    // 标题始终按星期几计算，设置的值不参与读取
    @Ignore
    var mTitle: Int = 0
        get() = when (wod) {
            // wod values 2 through 7 map to Monday through Saturday. A value of 1, or any other
            // value, falls through to Sunday.
            2 -> R.string.monday
            3 -> R.string.tuesday
            4 -> R.string.wednesday
            5 -> R.string.thursday
            6 -> R.string.friday
            7 -> R.string.saturday
            else -> R.string.sunday
        }

    /**
     * Reads true only when isSelect is exactly 1; any other stored value reads as false.
     */
    var mHasSelect: Boolean
        get() = isSelect == 1
        set(value) {
            isSelect = if (value) 1 else 0
            notifyPropertyChanged(19)
        }

    class RemindCreator : Parcelable.Creator<Remind> {
        override fun createFromParcel(parcel: Parcel): Remind {
            return Remind(parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Remind?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(wod)
        parcel.writeString(title)
        parcel.writeInt(hour)
        parcel.writeInt(minute)
        parcel.writeInt(isSelect)
    }
}
