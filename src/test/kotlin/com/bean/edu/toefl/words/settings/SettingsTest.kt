/*
 * Opens Settings from the drawer of DrawerActivity with StandInServer started, then works on the
 * SettingsFragment looked up by its tag. The tests cover preference summaries and the values
 * stored in words_shared, the theme dialog and the recreation that follows it, and the visibility
 * of the widget interval. They also cover the meaning-language list in MoreLanguagesFragment. The
 * language tests tap a row and check the toast, the stored choice and a word's definition;
 * offline, they check that no request reaches /api/words. tearDown restores the default night
 * mode, which the theme test changes for the whole process.
 */
package com.bean.edu.toefl.words.settings

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.language.MoreLanguagesFragment
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.ui.MainScreen.pick
import com.bean.edu.toefl.words.ui.MainScreen.shown
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.widget.DailyWidgetProvider
import com.bean.edu.toeic.words.basic.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** Settings (the drawer's nav_more) and the meaning language dialog opened from it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same file the app stores its settings in, read directly so the test sees what was
     * actually written.
     */
    private val shared get() = app.getSharedPreferences("words_shared", 0)
    private lateinit var controller: ActivityController<DrawerActivity>

    @Before
    fun setUp() {
        AppTestSupport.installBundledDatabase()
        StandInServer.start()
        controller = start()
        controller.get().pick(R.id.nav_more)
    }

    @After
    fun tearDown() {
        // setDefaultNightMode is static, so without this reset a night theme chosen in one test
        // would carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        AppTestSupport.tearDown()
    }

    /**
     * Looked up on each access because choosing a theme recreates the activity, and with it the
     * fragment.
     */
    private val settings get() = controller.get().supportFragmentManager.findFragmentByTag("Settings") as SettingsFragment

    private fun summary(key: String) = settings.findPreference<Preference>(key)!!.summary.toString()

    @Test
    fun summariesShowTheValuesAndEachChangeReachesWordsShared() {
        // nothing chosen yet (no practice preference stored): the defaults, copied for the app
        assertEquals("5" + app.getString(R.string.words), summary("num_words_daily"))
        assertEquals("Balanced", summary("practice_prefer"))
        assertEquals("English", summary("pref_lang"))
        assertEquals(app.getString(R.string.day_theme), summary("pref_theme"))
        assertEquals("1", shared.getString("practice_prefer", null))

        // Assigning value on a ListPreference persists it like a user choice, so both the
        // summaries and words_shared are expected to change.
        settings.findPreference<ListPreference>("num_words_daily")!!.value = "10"
        settings.findPreference<ListPreference>("practice_prefer")!!.value = "3"
        settings.findPreference<ListPreference>("widget_interval")!!.value = "30"
        settings.findPreference<SwitchPreferenceCompat>("auto_dark")!!.isChecked = true
        assertEquals("10" + app.getString(R.string.words), summary("num_words_daily"))
        assertEquals("More review words", summary("practice_prefer"))
        assertEquals("30 " + app.getString(R.string.minutes), summary("widget_interval"))
        assertEquals("10", shared.getString("num_words_daily", null))
        assertEquals("3", shared.getString("practice_prefer", null))
        assertEquals("30", shared.getString("widget_interval", null))
        assertTrue(shared.getBoolean("auto_dark", false))
    }

    @Test
    fun themeDialogAppliesTheChosenTheme() {
        settings.findPreference<Preference>("pref_theme")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 is passed as both position and id; performItemClick fires the dialog's item
        // listener as a tap would.
        dialog.listView.performItemClick(null, 1, 1L) // night
        AppTestSupport.idle()
        // current_theme is stored as an int: 1 after item 1 is picked.
        assertEquals(1, shared.getInt("current_theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // the screen is recreated in the new theme, on the word section as at every start
        assertEquals(listOf("Vocabulary"), controller.get().shown())
        // controller.get() now returns the recreated activity, so Settings has to be picked again
        // on it.
        controller.get().pick(R.id.nav_more)
        assertEquals(listOf("Settings"), controller.get().shown())
        assertEquals(app.getString(R.string.night_theme), summary("pref_theme"))
    }

    @Test
    fun widgetIntervalShowsOnlyWhileAWidgetExists() {
        assertFalse(settings.findPreference<Preference>("widget_interval")!!.isVisible)
        // Binding widget id 7 to DailyWidgetProvider makes the shadow AppWidgetManager report one
        // widget for that provider.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(7, ComponentName(app, DailyWidgetProvider::class.java))
        // A pause and resume is enough for the preference to become visible; the screen is not
        // recreated.
        controller.pause().resume()
        assertTrue(settings.findPreference<Preference>("widget_interval")!!.isVisible)
    }

    private fun openLanguages(): MoreLanguagesFragment {
        settings.findPreference<Preference>("pref_lang")!!.performClick()
        AppTestSupport.idle()
        return controller.get().supportFragmentManager.findFragmentByTag("more_lang") as MoreLanguagesFragment
    }

    /**
     * Checks the list size on every tap, then clicks the row at position. The list is never
     * scrolled, so the row must already be laid out.
     */
    private fun MoreLanguagesFragment.tap(position: Int) {
        val list = requireView().findViewById<RecyclerView>(R.id.history_list)!!
        assertEquals(10, list.adapter!!.itemCount) // assets/languages.json
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppTestSupport.idle()
    }

    @Test
    fun chosenLanguageBringsTheServersDefinitions() {
        val languages = openLanguages()
        languages.tap(1) // Vietnamese
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The work after confirming does not finish at once, so the test waits until the language
        // fragment has been removed before checking the results.
        AppTestSupport.idleUntil { !languages.isAdded }
        assertFalse(languages.isAdded)
        assertEquals(app.getString(R.string.switch_ok), ShadowToast.getTextOfLatestToast())
        // lang holds JSON, and the check looks for the app key set to vietnamese.
        assertTrue(shared.getString("lang", "")!!.contains("\"app\":\"vietnamese\""))
        assertEquals("Vietnamese", summary("pref_lang"))
        val repository = GlobalContext.get().koin.get<Repository>(Repository::class, null, null)
        val abandon = runBlocking { (repository.getWordById(1) as DataResult.Success).data!! }
        // Word 1 is read back through the Koin Repository, and its definition now begins with text
        // in the chosen language, which shows that the new definitions reached the database.
        assertTrue(abandon.def!!.startsWith("<strong>&nbsp;&nbsp;&nbsp;✦ bỏ rơi, rời bỏ</strong>"))
    }

    @Test
    fun offlineTheChoiceStopsWithTheMessage() {
        val languages = openLanguages()
        // Counts the /api/words requests received so far, so the final assertion can show that the
        // offline tap added none.
        val sent = StandInServer.received("/api/words").size
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // setActiveNetworkInfo(null) leaves the ConnectivityManager reporting no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        languages.tap(1)
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast())
        // The latest dialog is still the language fragment's own, so no confirmation dialog was
        // opened.
        assertSame(languages.dialog, ShadowDialog.getLatestDialog()) // no confirmation asked
        // lang stays unset, so no choice was stored.
        assertNull(shared.getString("lang", null))
        assertEquals(sent, StandInServer.received("/api/words").size)
    }
}
