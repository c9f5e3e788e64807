/*
 * Holds one result entry whose fields Gson fills from snake_case JSON keys, and carries it between
 * components as a Parcelable. toSuggestText turns the nested suggestion list into one display
 * line. writeToParcel and ResultXCreator share a fixed order: six strings, the suggestion block,
 * then urlRule.
 */
package com.bean.edu.toefl.words.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResultX(
    @SerializedName("category_name")
    var categoryName: String?,
    @SerializedName("context")
    var context: String?,
    @SerializedName("marked_text")
    var markedText: String?,
    @SerializedName("msg")
    var msg: String?,
    @SerializedName("rule_id")
    var ruleId: String?,
    @SerializedName("rule_sub_id")
    var ruleSubId: String?,
    @SerializedName("suggestions")
    var suggestions: List<Suggestion>?,
    @SerializedName("url_rule")
    var urlRule: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins each suggestion's value with " • ", using an empty string for a null value, so values
     * "a", null, "b" give "a •  • b"; a null list returns null and an empty list returns "".
     */
    fun toSuggestText() =
        suggestions?.joinToString(" • ", transform = { it.value ?: "" })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(context)
        parcel.writeString(markedText)
        parcel.writeString(msg)
        parcel.writeString(ruleId)
        parcel.writeString(ruleSubId)
        // Writes a 1 flag, the count, then each Suggestion inline; a null list writes only 0,
        // which the reader turns back into null, not an empty list.
        suggestions?.let {
            parcel.writeInt(1)
            parcel.writeInt(suggestions!!.size)
            suggestions!!.map { suggestion -> suggestion.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        parcel.writeString(urlRule)
    }

    class ResultXCreator : Parcelable.Creator<ResultX> {
        override fun createFromParcel(source: Parcel): ResultX {
            return ResultX(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) {
                    val suggestions = ArrayList<Suggestion>()
                    // The count is read once when the range is built, then each step consumes one
                    // Suggestion from the parcel.
                    for (i in 0 until source.readInt()) {
                        suggestions.add(Suggestion.CREATOR.createFromParcel(source))
                    }
                    suggestions
                } else {
                    null
                },
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ResultX?> {
            return arrayOfNulls(size)
        }


    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResultX> = ResultXCreator()

    }
}
