/*
 * Parcelable wrapper that Gson fills from the "Possible Typo" key, a key with a space in it that
 * only the SerializedName annotation can map.
 */
package com.bean.edu.toefl.words.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ErrorDnsty(
    @SerializedName("Possible Typo")
    var possibleTypo: PossibleTypo?
) : Parcelable
