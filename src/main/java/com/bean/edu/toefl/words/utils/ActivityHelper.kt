package com.bean.edu.toefl.words.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Keyboard and activity helpers shared by the screens.
 */
object ActivityHelper {

    /**
     * Shows the soft keyboard for the view that has focus. Nothing happens without a focused view.
     */
    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the soft keyboard of the activity the context belongs to. Other contexts are ignored.
     */
    fun hideKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * True while the activity can still be used, that is it exists and is not finishing.
     */
    fun checkAccess(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing
    }

    /**
     * Called once an activity has been finished by the user: its keyboard is closed with it.
     */
    fun onActivityFinished(activity: Activity) {
        hideKeyboard(activity)
    }
}
