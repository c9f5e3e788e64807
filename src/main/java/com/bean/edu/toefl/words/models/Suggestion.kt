/*
 * Holds one suggested string, read from JSON under the "value" key and passed between Android
 * components as a Parcelable. writeToParcel and SuggestionCreator have to agree on the parcel
 * layout, which is just the single string.
 */
package com.bean.edu.toefl.words.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Suggestion(
        @SerializedName("value")
        var value: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Suggestion> = SuggestionCreator()
    }

    class SuggestionCreator : Parcelable.Creator<Suggestion> {
        /**
         * Reads back the one string that writeToParcel wrote. Because value is nullable, a null
         * written there comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Suggestion {
            return Suggestion(
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
