/*
 * Builds a list of selectable filters, one ALL entry and then one entry for each letter A to Z,
 * with at most one of them selected. Selection is exposed as a bindable property that notifies
 * data binding whenever it changes.
 */
package com.bean.edu.toefl.words.models

import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import kotlinx.android.parcel.Parcelize

import timber.log.Timber

@Keep
@Parcelize
public data class Filter(
        val title: String,
        var hasSelect: Boolean
)
    : BaseObservable(), Parcelable {

    /**
     * Has no field of its own; reads and writes go through hasSelect, so the constructor value and
     * the bound value stay the same.
     */
    @get:Bindable
    public var mHasSelect: Boolean
        get() = hasSelect
        set(value) {
            hasSelect = value
            // data-binding field id of mHasSelect
            notifyPropertyChanged(19)
        }

    companion object {
        fun createFilters(preTitle: String?): List<Filter> {
            Timber.d("getData() $preTitle")
            val filters = mutableListOf<Filter>()

            // ALL is selected when preTitle is null or empty, and in that case no letter can
            // match.
            filters.add(Filter("ALL", TextUtils.isEmpty(preTitle)))

            for (ch in 'A'..'Z') {
                val tmp = ch.toString()
                // Matching ignores case, so a preTitle of "b" selects B, while a longer title such
                // as "ALL" matches no letter.
                tmp?.let { Filter(it, it.equals(preTitle, true)) }?.let { filters.add(it) }
            }
            return filters
        }
    }

}
