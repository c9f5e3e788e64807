/*
 * Shows a list of example sentence strings, each bound with the adapter's current language, and
 * gives each row speak and translate buttons that pass the row's string to the callbacks given at
 * construction. The button listeners are attached once per holder in createBindingHolder. They
 * look up the item by the holder's position at click time, so a recycled row reports the string it
 * shows now.
 */
package com.bean.edu.toefl.words.ui.activity.word

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bean.edu.toefl.words.binding.SpeakItemBinding
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter
import com.bean.edu.toefl.words.utils.customStartActionMode
import com.bean.edu.toeic.words.basic.R

class ExampleAdapter(
        val curLang: String,
        val speakListener: (String) -> Unit,
        val transListener: (String) -> Unit)
    : BaseListAdapter<String>(null) {

    override fun createBindingHolder(view: ViewDataBinding, viewType: Int): RecyclerView.ViewHolder {
        val exampleHolder = ExampleHolder(view as SpeakItemBinding)
        // Clicks within one second of the previous one are ignored
        exampleHolder.itemBinding.itemExampleBtnSpeak.setOnClickListener(object : View.OnClickListener {
            // Each listener object keeps its own lastTime, so the speak and translate buttons are
            // throttled separately for each holder.
            private var lastTime: Long = 0
            override fun onClick(v: View) {
                val curTime = SystemClock.elapsedRealtime()
                // For example, clicks at 5000 ms and 5600 ms give 600 < 1000 for the second, so it
                // returns and lastTime stays at 5000.
                if (curTime - lastTime < 1 * 1000) {
                    return
                }
                lastTime = SystemClock.elapsedRealtime()
                // getOrNull gives null for NO_POSITION (-1) or an index past the end, for example
                // after the row was removed, so the callback is then skipped.
                listItems.getOrNull(exampleHolder.absoluteAdapterPosition)?.let(speakListener)
            }
        })
        exampleHolder.itemBinding.itemExampleBtnTrans.setOnClickListener(object : View.OnClickListener {
            private var lastTime: Long = 0
            override fun onClick(v: View) {
                val curTime = SystemClock.elapsedRealtime()
                if (curTime - lastTime < 1 * 1000) {
                    return
                }
                lastTime = SystemClock.elapsedRealtime()
                // Same lookup as the speak button, but the string goes to transListener.
                listItems.getOrNull(exampleHolder.absoluteAdapterPosition)?.let(transListener)
            }
        })
        exampleHolder.itemBinding.itemExampleText.setOnLongClickListener {
            (it as TextView).customStartActionMode()
            // Returning false leaves the long click unconsumed, so the TextView's own long-click
            // handling still runs.
            false
        }
        return exampleHolder
    }

    override fun getItemLayout(viewType: Int, item: String?): Int {
        // Every row uses this one layout, whatever the viewType or item.
        return R.layout.item_example
    }

    inner class ExampleHolder(val itemBinding: SpeakItemBinding) : RecyclerView.ViewHolder(itemBinding.root),
        Bindable<String> {

        override fun bind(data: String?) {
            itemBinding.example = data
            itemBinding.language = curLang
            // Applies example and language right away instead of on the next frame, so a recycled
            // row does not briefly show its old text.
            itemBinding.executePendingBindings()
        }
    }

}
