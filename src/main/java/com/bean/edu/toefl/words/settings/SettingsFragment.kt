/*
 * Runs a settings screen built on the AndroidX Preference library, keeping each row's summary text
 * in step with its stored value and copying some values into the injected preferences.
 * onCreatePreferences inflates the screen, fills every summary, and wires the theme and language
 * rows to dialogs. onResume registers this fragment as a listener on the screen's preferences and
 * onPause removes it, so summaries follow changes only while the screen is in the foreground.
 * onSharedPreferenceChanged sends each known key to its own update method.
 */
package com.bean.edu.toefl.words.settings

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.bean.edu.toefl.words.language.MoreLanguagesFragment
import com.bean.edu.toefl.words.ui.widget.DailyWidgetProvider
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.utils.ThemeHelper
import com.bean.edu.toeic.words.basic.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import timber.log.Timber

class SettingsFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Injected store that the update methods both read from and write the current list values
     * into.
     */
    private val prefs: SharedPreferences by inject()
    /**
     * Lazy, so requireContext() runs only on first access; reading themeManager before the
     * fragment is attached would throw.
     */
    private val themeManagerLazy: Lazy<ThemeHelper> =
        inject { parametersOf(requireContext()) }
    private val themeManager: ThemeHelper
        get() = themeManagerLazy.value


    /**
     * Reads "auto_dark" from the default preference file, copies it into prefs, then either forces
     * night mode during night hours or reapplies the saved theme through themeManager.
     */
    private fun applyAutoDark() {
        val isChecked: Boolean = requireActivity().getSharedPreferences(
            requireActivity().packageName + "_preferences", Context.MODE_PRIVATE
        ).getBoolean("auto_dark", false)
        prefs.edit {
            putBoolean("auto_dark", isChecked)
        }
        Timber.d("setAutoDark isChecked $isChecked")
        if (isChecked) {
            val calendar = Calendar.getInstance()
            val currentHour = calendar[Calendar.HOUR_OF_DAY]
            Timber.d("setAutoDark currentHour $currentHour")
            // Night hours: after 18:xx or before 06:00
            if ((currentHour > 18 || currentHour < 6) && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            // A missing theme falls back to 0, which updateThemeSummary shows as the day theme.
            val currentTheme = prefs.getInt("current_theme", 0)
            Timber.d("setAutoDark currentTheme $currentTheme")
            themeManager.applyTheme(currentTheme)
        }
    }

    /**
     * The language is stored as JSON for a Language object; only its name is shown.
     */
    private fun updateLangSummary() {
        val pref: Preference? = findPreference("pref_lang")
        val jsonLang = prefs.getString("lang", "")
        Timber.d("setLangSummary() jsonLang $jsonLang")
        // A missing or empty value shows "English" without parsing anything.
        if (TextUtils.isEmpty(jsonLang)) {
            pref?.summary = "English"
        } else {
            pref?.summary =
                JsonHelper.getInstance().fromJson(
                    jsonLang ?: "", com.bean.edu.toefl.words.models.Language::class.java
                ).name
        }
    }

    private fun updateNumWordsSummary() {
        // The summary is the list value followed directly by the words string, with no space
        // between them.
        val pref = findPreference("num_words_daily") as ListPreference?
        if (pref !=null) {
            pref.summary = pref.value.toString() + getString(R.string.words)
        }
        Timber.d("setNumWordSummary() num words: " + pref?.value)
        prefs.edit {
            putString("num_words_daily", pref?.value)
        }
    }

    private fun updatePracticePreferSummary() {
        val pref = findPreference("practice_prefer") as ListPreference?
        val preferValues = resources.getStringArray(R.array.practice_prefer_value)
        // Uses "1" when the row or its value is missing; the index found in the value array is
        // used in the key array, so the two arrays must match in length and order.
        val selectIndex: Int = preferValues.indexOf(pref?.value?:"1")
        pref?.summary = resources.getStringArray(R.array.practice_prefer_key)[selectIndex]
        Timber.d("setPriorityWord() word: " + pref?.value)
        prefs.edit {
            putString("practice_prefer", pref?.value)
        }
    }

    private fun updateThemeSummary() {
        val pref: Preference? = findPreference("pref_theme")
        val currentTheme = prefs.getInt("current_theme", 0)
        Timber.d("setThemeSummary() theme $currentTheme")
        // Theme codes 0, 1 and 2 have their own labels; any other stored number shows the system
        // setting label.
        pref?.summary = when (currentTheme) {
            0 -> getString(R.string.day_theme)
            1 -> getString(R.string.night_theme)
            2 -> getString(R.string.save_batteray)
            else -> getString(R.string.system_configuration)
        }
    }

    private fun updateWidgetIntervalSummary() {
        val pref = findPreference("widget_interval") as ListPreference?

        if (pref!=null) {
            // The interval is shown as its value, a space, then the minutes string.
            pref.summary = pref.value?.toString() + " " + getString(R.string.minutes)
        }
        Timber.d("setWidgetInterval() widget interval: " + pref?.value)
        prefs.edit {
            putString("widget_interval", pref?.value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = super.onCreateView(
            inflater, container, savedInstanceState
        )
        if (view !=null) {
            // super may return null; only a returned view gets the background color.
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.windowBackground))
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause()")
        // Pairs with the registration in onResume, so no summary updates run while the screen is
        // paused.
        preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume()")
        // isVisible gets whether at least one daily widget is placed, so the interval setting follows the
        // widget count on every resume.
        val widgetIds = AppWidgetManager.getInstance(requireContext())
            .getAppWidgetIds(ComponentName(requireContext(), DailyWidgetProvider::class.java))
        Timber.d("onResume() WidgetSize: " + widgetIds.size)
        val widgetInterval = findPreference("widget_interval") as ListPreference?
        widgetInterval?.isVisible = widgetIds.isNotEmpty()
        // Changes made while the screen is paused do not reach the update methods.
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.setting_preferences, rootKey)
        // Every summary is filled once here; the list-based update methods also write their
        // current values into prefs.
        updateThemeSummary()
        updateLangSummary()
        updateNumWordsSummary()
        updateWidgetIntervalSummary()
        updatePracticePreferSummary()
        val theme: Preference? = findPreference("pref_theme")
        // Returning true marks the click as handled; the cast requires the host activity to be an
        // AppCompatActivity.
        theme?.setOnPreferenceClickListener { preference: Preference ->
            themeManager.showThemeDialog(requireActivity() as AppCompatActivity)
            true
        }
        val lang: Preference? = findPreference("pref_lang")
        lang?.setOnPreferenceClickListener {
            val dialog = MoreLanguagesFragment()
            // The dialog is shown on the parent fragment manager under the tag "more_lang"; the
            // summary changes only when a "lang" change reaches onSharedPreferenceChanged.
            dialog.show(parentFragmentManager, "more_lang")
            true
        }
    }



    /**
     * Each key is checked separately, and keys not listed here, including null, are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Timber.d("onSharedPreferenceChanged() $key")
        if (key == "auto_dark") {
            applyAutoDark()
        }
        if (key == "num_words_daily") {
            updateNumWordsSummary()
        }
        if (key == "current_theme") {
            updateThemeSummary()
        }
        if (key == "lang") {
            updateLangSummary()
        }
        if (key == "widget_interval") {
            updateWidgetIntervalSummary()
        }
        if (key == "practice_prefer") {
            updatePracticePreferSummary()
        }
    }
}
