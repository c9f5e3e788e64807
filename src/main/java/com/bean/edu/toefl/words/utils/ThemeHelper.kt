/*
 * Sets the app's day/night mode from two stored preferences and lets the user pick a mode from a
 * dialog. applyTheme maps the stored index to a mode: 0 is day, 1 is night, 2 is battery saver and
 * anything else follows the system. The dialog lists its items in that same order, so the index it
 * saves is the one autoTheme later reapplies.
 */
package com.bean.edu.toefl.words.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import com.bean.edu.toeic.words.basic.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import timber.log.Timber

class ThemeHelper (private val mPrefs: SharedPreferences) {
    fun autoTheme() {
        val autoTheme = mPrefs.getBoolean("auto_dark", false)
        val currentTheme = mPrefs.getInt("current_theme", 0)
        Timber.d("autoTheme $autoTheme")
        Timber.d("currentTheme $currentTheme")
        // With auto_dark on, the saved theme index is not read, and only the hour decides.
        if (autoTheme) {//自动
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // HOUR_OF_DAY runs from 0 to 23, so night is forced from 19:00 to 23:59. Earlier hours
            // leave the current mode as it is.
            if (hour > 18 ) {
                if(AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                   applyTheme(1)
                }
            }
        }else applyTheme(currentTheme)
    }

    fun applyTheme(index: Int){
        when (index) {
            0 -> {
                // Each branch sets the mode only when it differs, so a repeat call with the same
                // index makes no call to setDefaultNightMode.
                if(AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            1 -> {
                if(AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            2 -> {
                if(AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            }
            else -> {
                if(AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }
    fun showThemeDialog(activity: AppCompatActivity) {
        val themes = arrayOf(activity.getString(R.string.day_theme), activity.getString(
            R.string.night_theme), activity.getString(R.string.save_batteray), activity.getString(R.string.system_configuration))
        MaterialAlertDialogBuilder(activity)
            .setTitle(activity.getString(R.string.select_theme))
            .setItems(themes) { _, which ->
                //保存当前选中的主题
                mPrefs.edit {
                    putInt("current_theme", which)
                }

                // The chosen label is also written under the same key, as a String instead of the
                // index, into the file named after the package plus "_preferences", which is the
                // default SharedPreferences name.
                activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE).edit {
                    putString("current_theme", themes[which])
                }
                applyTheme(which)

            }.create()
            .show()
    }

}
