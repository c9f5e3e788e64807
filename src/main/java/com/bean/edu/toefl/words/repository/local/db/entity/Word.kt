/*
 * Defines one vocabulary entry that is at once a Room row in the words table, a Parcelable passed
 * between Android components and a data-binding observable. The m-prefixed bindable properties
 * read and write the stored column fields and then notify bound views, so edits from the UI land
 * in the fields Room persists. Fields marked @Ignore are neither stored nor parceled.
 */
package com.bean.edu.toefl.words.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bean.edu.toefl.words.utils.QuestionFactory
import java.util.Locale

@Keep
@Entity(tableName = "words")
data class Word(
    @PrimaryKey(autoGenerate = true)
    val wordId: Long = 0L,
    val word: String,
    var type: String? = null,
    var status: Int = 0,
    var isFav: Int = 0,
    var speak: String? = null,
    var note: String? = null,
    val groupId: Long = 0L,
    var flashcard: String? = null,
    var def: String? = null,
    var show: Int = 0
) : BaseObservable(), Parcelable {

    /**
     * Writes the eleven constructor fields in exactly the order createFromParcel reads them back;
     * any field added, removed or moved here must change there too, or later values land in the
     * wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(wordId)
            writeString(word)
            writeString(type)
            writeInt(status)
            writeInt(isFav)
            writeString(speak)
            writeString(note)
            writeLong(groupId)
            writeString(flashcard)
            writeString(def)
            writeInt(show)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Word> = object : Parcelable.Creator<Word> {
            override fun createFromParcel(parcel: Parcel) = Word(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<Word?> = arrayOfNulls(size)
        }
    }

    /**
     * Set after loading, as neither Room nor the parcel fills it, so reading it on an unparceled
     * copy before assignment throws; it is outside the data-class equals and hashCode, like
     * userAnswer.
     */
    @Ignore
    lateinit var sentence: List<String>
    @Ignore
    var userAnswer: String? = null

    // The numbers passed to notifyPropertyChanged are the generated data-binding property ids
    @get:Bindable
    var mFlashCard: String?
        get() = flashcard
        set(value) {
            flashcard = value
            notifyPropertyChanged(18)
        }

    @get:Bindable
    var mNote: String?
        get() = note
        set(value) {
            note = value
            notifyPropertyChanged(23)
        }

    @get:Bindable
    var mShow: Int
        get() = show
        set(value) {
            show = value
            notifyPropertyChanged(28)
        }

    @get:Bindable
    var mStatus: Int
        get() = status
        set(value) {
            status = value
            notifyPropertyChanged(29)
        }

    /**
     * The getter ignores its backing field and formats type on each read, so "Noun,Verb" is stored
     * raw but read back as "noun, verb".
     */
    @Ignore
    @get:Bindable
    var mType: String? = type
        get() = this.type?.replace(",", ", ")?.lowercase(Locale.getDefault())
        set(value) {
            type = value
            field = value
            notifyPropertyChanged(30)
        }

    /**
     * Recomputed from def on every read, so def must be non-null by then or the !! throws; the
     * initial "" is never returned.
     */
    @Ignore
    var showMean: String = ""
        get() = QuestionFactory.formatDefinitions(def!!)
}
