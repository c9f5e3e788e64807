package com.bean.edu.toefl.words.ui.custom.adapter

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *  Throttled click listener
 * @param interval : Minimum time between two click events in milli second.
 * @param adapter : Parent adapter
 * @param holder : Attached view holder; its adapter position is read at click time.
 */
class ThrottledClickListener<T>(
    private val interval: Int,
    private val adapter: BaseListAdapter<T>,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < interval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        when (adapter.listener) {
            is ItemCallback<*> -> {
                (adapter.listener as ItemCallback<T>).onItemChanged(adapter.listItems[position])
            }
            is PositionCallback -> {
                (adapter.listener as PositionCallback).onPositionChanged(position)
            }
            else -> {
            }
        }
    }
}
