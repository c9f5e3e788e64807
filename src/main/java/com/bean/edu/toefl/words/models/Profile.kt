/*
 * Holds a user's profile for data binding and Parcel transport. Each m-prefixed setter writes its
 * backing constructor field and raises a property change, so bound views refresh. mFlag's getter
 * rewrites legacy flag links only when read, and the stored flag keeps the raw value.
 * writeToParcel and CREATOR move the seven fields in one fixed order that both must share.
 */
package com.bean.edu.toefl.words.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

@Keep
data class Profile(
    var personId: String? = null,
    var fullName: String? = null,
    var photo: String? = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/user.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
    var email: String? = null,
    var flag: String? = null,
    var points: Long = 0L,
    var rank: Int = 0
) : BaseObservable(), Parcelable {

    @get:Bindable
    var mFlag: String?
        get() {
            if (!TextUtils.isEmpty(flag) && flag != null) {
                // Old countryflags.io links are mapped to the PNG of the same country code
                if (flag!!.startsWith("http://www.countryflags.io/")) {
                    var targetFlag = flag!!.substring(27)
                    val stopIndex = targetFlag.indexOf("/")
                    // Keeps the segment before the next slash, turning "us/flat/64.png" into "us",
                    // which then names the PNG.
                    targetFlag = targetFlag.substring(0, stopIndex)
                    return String.format(
                        "https://raw.githubusercontent.com/hjnilsson/country-flags/master/png100px/%s.png",
                        targetFlag
                    )
                }
            }
            // Null, empty and non-legacy values are returned unchanged.
            return flag
        }
        set(value) {
            flag = value
            // The setter stores the raw value, and the number passed must match the id that
            // bindings watch for this property.
            notifyPropertyChanged(17)
        }

    @get:Bindable
    var mPhoto: String?
        get() = photo
        set(value) {
            photo = value
            notifyPropertyChanged(24)
        }

    @get:Bindable
    var mRank: Int
        get() = rank
        set(value) {
            rank = value
            notifyPropertyChanged(27)
        }

    @get:Bindable
    val mPoints: String
        get() = if (points != 1L) {
            "$points points"
        } else {
            "$points point"
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are written in the order createFromParcel reads them, with points as a long and
     * rank as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(personId)
        writeString(fullName)
        writeString(photo)
        writeString(email)
        writeString(flag)
        writeLong(points)
        writeInt(rank)
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        /**
         * Reads must match writeToParcel's order, or values land in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): Profile {
            val personId = parcel.readString()
            val fullName = parcel.readString()
            val photo = parcel.readString()
            val email = parcel.readString()
            val flag = parcel.readString()
            val points = parcel.readLong()
            val rank = parcel.readInt()

            return Profile(personId, fullName, photo, email, flag, points, rank)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
