/*
 * Holds the items of a RecyclerView list and keeps them in step with each new list passed to
 * accept, which diffs the new list against the current one, swaps the contents and sends
 * fine-grained change events. Subclasses supply a layout id per item, which serves as the view
 * type: onCreateViewHolder inflates that layout through data binding, and createBindingHolder
 * wraps the binding in a holder. Holders must implement Bindable, because binding casts to it.
 * When a listener is set, each full bind attaches a throttled click listener to the item view.
 */
package com.bean.edu.toefl.words.ui.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bean.edu.toefl.words.callback.ValueCallback
import com.bean.edu.toefl.words.utils.JsonHelper
import timber.log.Timber

abstract class BaseListAdapter<T>(internal val listener: BaseCallback?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ValueCallback<List<T>> {

    val listItems: ArrayList<T> = arrayListOf()

    interface Bindable<T> {
        fun bind(item: T?)
    }

    protected abstract fun getItemLayout(position: Int, item: T?): Int
    protected abstract fun createBindingHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): RecyclerView.ViewHolder

    override fun accept(new: List<T>) {
        /** Handle list of changes **/
        val diff = DiffUtil.calculateDiff(DiffCallback(listItems, new))
        Timber.d("Old ${JsonHelper.getInstance().toJson(listItems)}")
        Timber.d("New ${JsonHelper.getInstance().toJson(new)}")
        // The diff is computed before the list is cleared, because calculateDiff runs
        // synchronously and must compare against the old contents.
        listItems.clear()
        listItems.addAll(new)
        // Updates are dispatched only after the new items are in place, so getItemCount already
        // gives the new size when RecyclerView applies the changes.
        diff.dispatchUpdatesTo(this)
    }

    /** Override fun create view & bind item to view*/
    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned layout id becomes the viewType that onCreateViewHolder inflates; a position
        // past the end passes a null item.
        return getItemLayout(position, if (position < listItems.size) listItems[position] else null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that does not implement Bindable throws ClassCastException, which is caught and
        // printed.
        try {
            (holder as Bindable<T>).bind(if (position < listItems.size) listItems[position] else null)
            if (listener != null) {
                // A new listener is set on every full bind, with a 1000 ms throttle; it reads the
                // holder's position when clicked, not when bound.
                holder.itemView.setOnClickListener(
                    ThrottledClickListener(
                        1000,
                        this, holder
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        Timber.d("onBindViewHolderPayload() $position ${payloads.size}")
        // A payload bind only rebinds the item and keeps the click listener from the last full
        // bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            (holder as Bindable<T>).bind(listItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            ), viewType
        )
    }
}
