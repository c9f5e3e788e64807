/*
 * Holds one question record with the user's answer, favourite flag, status, time and points,
 * exposes these to data binding, and lets the record travel in a Parcel. Each m-prefixed property
 * reads and writes a constructor field and then fires its BR id so bound views refresh.
 * writeToParcel and QuestionCreator must keep the same field order. word, sentence, index and
 * optionData are never written, so a copy read back rebuilds index from order and starts with an
 * empty option list.
 */
package com.bean.edu.toefl.words.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.bean.edu.toefl.words.BR
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import timber.log.Timber

@Keep
data class Question(
    val id: Long = 0,
    var question: String? = null,
    val suggest: String? = null,
    val answer: String? = null,
    var userAnswer: String? = "",
    val order: String? = null,
    var isFav: Int? = 0,
    var status: Int? = 1,
    var duration: Long? = null,
    var point: Int? = 0
) : BaseObservable(), Parcelable {

    var word: Word? = null
    var sentence: Sentence? = null
    /**
     * Keeps the text of order before its first "of", so "3of10" gives "3"; a null order gives an
     * empty string, and the value is fixed at construction.
     */
    var index: String = order?.substring(0, order.indexOf("of")) ?: ""
    var optionData: List<String> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.optionData)
        }
    /**
     * Bindable wrapper over userAnswer; set through this property, since assigning userAnswer
     * directly fires no change notification.
     */
    var mUserAnswer: String?
        @Bindable get() = userAnswer
        set(value) {
            userAnswer = value
            notifyPropertyChanged(BR.mUserAnswer)
        }
    var mStatus: Int?
        @Bindable get() = status
        set(value) {
            Timber.d("mStatus $value")
            status = value
            notifyPropertyChanged(BR.mStatus)
        }
    var mIsFav: Int?
        @Bindable get() = isFav
        set(value) {
            isFav = value
            notifyPropertyChanged(BR.mIsFav)
        }
    var mPoint: Int?
        @Bindable get() = point
        set(value) {
            point = value
            notifyPropertyChanged(BR.mPoint)
        }
    var mDuration: Long?
        @Bindable get() = duration
        set(value) {
            Timber.d("mDuration $value")
            duration = value
            notifyPropertyChanged(BR.mDuration)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(question)
        parcel.writeString(suggest)
        parcel.writeString(answer)
        parcel.writeString(userAnswer)
        parcel.writeString(order)
        // Each nullable number is written as a presence flag, 1 followed by the value or a lone 0,
        // so createFromParcel can restore null; a null duration writes only 0.
        isFav?.let {
            parcel.writeInt(1)
            parcel.writeInt(isFav!!)
        } ?: parcel.writeInt(0)

        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } ?: parcel.writeInt(0)

        duration?.let {
            parcel.writeInt(1)
            parcel.writeLong(duration!!)
        } ?: parcel.writeInt(0)

        point?.let {
            parcel.writeInt(1)
            parcel.writeInt(point!!)
        } ?: parcel.writeInt(0)
    }

    class QuestionCreator : Parcelable.Creator<Question> {
        override fun createFromParcel(source: Parcel): Question {
            // Reads in exactly the order writeToParcel writes; each flag read decides whether the
            // next value is read, so a 0 flag leaves that field null.
            return Question(
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readLong() else null,
                if (source.readInt() != 0) source.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = QuestionCreator()
    }
}
