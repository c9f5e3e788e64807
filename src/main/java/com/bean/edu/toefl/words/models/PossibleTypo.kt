/*
 * Describes a possible typo and can be passed between Android components through a Parcel.
 * writeToParcel and CREATOR must handle count, label, type and words in the same order.
 */
package com.bean.edu.toefl.words.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PossibleTypo(
    @SerializedName("count") var count: Int?,
    @SerializedName("label") var label: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("words") var words: List<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A leading 1 marks a present count, a lone 0 marks null
        val currentCount = count
        if (currentCount != null) {
            writeInt(1)
            writeInt(currentCount)
        } else {
            writeInt(0)
        }
        writeString(label)
        writeString(type)
        writeStringList(words)
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, and any change to one side must
     * be mirrored in the other.
     */
    companion object CREATOR : Parcelable.Creator<PossibleTypo> {
        override fun createFromParcel(parcel: Parcel): PossibleTypo {
            // Any non-zero marker means a count follows, so a count of 0 is written as 1, 0 and
            // read back as 0, not null.
            val count = parcel.readInt().let { if (it != 0) parcel.readInt() else null }
            val label = parcel.readString()
            val type = parcel.readString()
            // A words list written as null comes back as null.
            val words = parcel.createStringArrayList()

            return PossibleTypo(count, label, type, words)
        }

        override fun newArray(size: Int): Array<PossibleTypo?> {
            return arrayOfNulls(size)
        }
    }
}
