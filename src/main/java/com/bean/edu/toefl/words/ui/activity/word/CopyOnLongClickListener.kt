/*
 * Shared long-click handler: casts the view to TextView, calls customStartActionMode, and leaves
 * the event unconsumed.
 */
package com.bean.edu.toefl.words.ui.activity.word

import android.view.View
import android.widget.TextView
import com.bean.edu.toefl.words.utils.customStartActionMode

internal object CopyOnLongClickListener  : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        (v as TextView).customStartActionMode()
        return false
    }
}
