/*
 * Parcelable model that Gson fills from the keys named in SerializedName; every field is nullable,
 * so a key missing from the input leaves that field null.
 */
package com.bean.edu.toefl.words.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CheckGrammar(
    @SerializedName("jsonrpc")
    var jsonrpc: String?,
    @SerializedName("result")
    var result: Result?,
    @SerializedName("status")
    var status: Boolean?
) : Parcelable
