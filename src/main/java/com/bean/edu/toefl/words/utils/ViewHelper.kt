/*
 * Extension helpers for views. One replaces a TextView's selection menu with translate and speak
 * items, and the other slides a view out and back in before running a callback. Both menu items
 * cut the selected range out of the text and hand it on, either to a TranslateDialog or to the
 * activity's speakText, then clear focus and close the action mode. The slide disables the view
 * until it ends, so taps cannot start it twice.
 */
package com.bean.edu.toefl.words.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bean.edu.toefl.words.base.BaseActivity
import com.bean.edu.toefl.words.translate.TranslateDialog
import com.bean.edu.toeic.words.basic.R
import timber.log.Timber

fun TextView.customStartActionMode() {
    this.startActionMode(object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            Timber.d("onCreateActionMode")
            // Clearing first drops the system's own selection items, leaving only the two added
            // below.
            menu?.clear()
            menu?.add(context.getString(R.string.trans))
                ?.setEnabled(true)
                ?.setVisible(true)
                ?.setOnMenuItemClickListener {
                    this@customStartActionMode.let { tv ->
                        Timber.d("onActionModeStarted() $it")
                        // The selection bounds are character offsets, so with "hello world" and
                        // "world" selected this is substring(6, 11).
                        val selectedText = tv.text.toString()
                            .substring(
                                tv.selectionStart,
                                tv.selectionEnd
                            )
                        Timber.d("setListener() $selectedText")
                        val dialog = TranslateDialog.create(selectedText)
                        (tv.context as AppCompatActivity).let {
                            dialog.show(it.supportFragmentManager, "transDialog")
                            tv.clearFocus()
                        }
                    }
                    mode?.finish()
                    return@setOnMenuItemClickListener true
                }
            menu?.add(context.getString(R.string.speak))
                ?.setEnabled(true)
                ?.setVisible(true)
                ?.setOnMenuItemClickListener {
                    this@customStartActionMode.let { tv ->
                        val selectedText = tv.text.toString()
                            .substring(
                                tv.selectionStart,
                                tv.selectionEnd
                            )
                        Timber.d("setListener() $selectedText")
                        (tv.context as BaseActivity).let {
                            it.speakText(selectedText)
                            tv.clearFocus()
                        }
                    }
                    mode?.finish()
                    return@setOnMenuItemClickListener false
                }

            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            Timber.d("onPrepareActionMode")
            // Returning false tells the framework that the menu needed no change after it was
            // created.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            Timber.d("onActionItemClicked")
            // Clicks are handled by the listeners set on each item, so this callback takes no
            // action.
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            Timber.d("onDestroyActionMode")
        }
    })
}

fun View.slideQuestion(nextFunc: () -> Unit) {
    Timber.d("initAnim():")
    val animSet = AnimationSet(true)
    // The slide-out runs from 0 to 300 ms and the slide-in from 150 to 450 ms, so the two overlap
    // by 150 ms. fillAfter holds each animation's end state.
    var animation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left).apply {
        duration = 300
        fillAfter = true
        startOffset = 0
    }
    animSet.addAnimation(animation)
    animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right).apply {
        duration = 300
        fillAfter = true
        startOffset = 150
    }
    animSet.addAnimation(animation)

    // The listener is attached to the slide-in, which ends last, so nextFunc runs after the whole
    // slide, about 450 ms after the start.
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {
            this@slideQuestion.isEnabled = true
            nextFunc.invoke()
            Timber.d("onAnimationEnd():")
        }

        override fun onAnimationStart(animation: Animation) {
            Timber.d("onAnimationStart():")
        }
    })
    this.isEnabled = false
    this.startAnimation(animSet)
}
