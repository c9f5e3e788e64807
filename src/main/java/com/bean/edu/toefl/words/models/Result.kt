package com.bean.edu.toefl.words.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Result(
    @SerializedName("grammar_check")
    var grammarCheck: GrammarCheck?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a 1 flag and then the GrammarCheck, or a lone 0 for null. ResultCreator reads the
        // flag first.
        grammarCheck?.let {
            parcel.writeInt(1)
            grammarCheck!!.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    class ResultCreator : Parcelable.Creator<Result> {
        override fun createFromParcel(source: Parcel): Result {
            return Result(
                if (source.readInt() != 0) GrammarCheck.CREATOR.createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = ResultCreator()
    }
}
