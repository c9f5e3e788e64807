/*
 * Exercises DrawerActivity through the MainScreen helpers, each test starting on the bundled
 * database. A Timber tree is planted before each test and uprooted after it, and it records every
 * log message, so ad behaviour is checked through the activity's logs. The tests cover several
 * behaviours of the main screen. They switch sections from the drawer and check the visible
 * container fragment and the toolbar title, and they drive the title from MainViewModel. They also
 * cover the first-run language dialog and the share intent. The last two cover the notification
 * extra at launch and through onNewIntent, and ad timing on the main looper's virtual clock.
 */
package com.bean.edu.toefl.words.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.language.MoreLanguagesFragment
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.ui.MainScreen.pick
import com.bean.edu.toefl.words.ui.MainScreen.shown
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toeic.words.basic.R
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration

/** The main screen: drawer sections, title, share, first run, notification start, an unpaid user's ads. */
@RunWith(RobolectricTestRunner::class)
class DrawerActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by tree and read only by the ad test; JUnit builds a fresh test object per test, so
     * it starts empty each time.
     */
    private val logs = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logs += message
        }
    }

    @Before
    fun setUp() {
        AppTestSupport.installBundledDatabase()
        Timber.plant(tree)
    }

    @After
    fun tearDown() {
        // Timber keeps planted trees globally, so uprooting here stops this tree from collecting
        // messages logged by later tests.
        Timber.uproot(tree)
        AppTestSupport.tearDown()
    }

    /**
     * Reads the title as the toolbar shows it, for comparison with string resources.
     */
    private val DrawerActivity.toolbarTitle get() = findViewById<Toolbar>(R.id.toolbar)!!.title.toString()

    @Test
    fun drawerItemsShowTheirSectionsAgainAndAgain() {
        val a = start().get()
        assertEquals(listOf("Vocabulary"), a.shown())
        // Each pick must leave exactly one section visible, and the toolbar title follows the
        // picked item.
        a.pick(R.id.nav_sentence)
        assertEquals(listOf("Writing"), a.shown())
        assertEquals(a.getString(R.string.nav_sentence), a.toolbarTitle)
        a.pick(R.id.nav_daily)
        assertEquals(listOf("Daily"), a.shown())
        a.pick(R.id.nav_more)
        assertEquals(listOf("Settings"), a.shown())
        // sections visited before are shown again
        a.pick(R.id.nav_word)
        assertEquals(listOf("Vocabulary"), a.shown())
        assertEquals(a.getString(R.string.all_words), a.toolbarTitle)
        a.pick(R.id.nav_sentence)
        assertEquals(listOf("Writing"), a.shown())
    }

    @Test
    fun titleFollowsListTypeAndSearchText() {
        val a = start().get()
        assertEquals(a.getString(R.string.all_words), a.toolbarTitle)
        val viewModel = a.getViewModel<MainViewModel>()
        viewModel.searchText.value = "cat"
        viewModel.listType.value = ListType.TYPE_FAV
        // The fav list type selects the marked-words title, and the search text is appended
        // upper-cased in parentheses, so "cat" becomes " (CAT)".
        assertEquals(a.getString(R.string.marked_words) + " (CAT)", a.toolbarTitle)
    }

    @Test
    fun firstRunOpensTheLanguageDialogOnce() {
        val first = start(firstRun = true).get()
        assertTrue(first.supportFragmentManager.findFragmentByTag("lang_dialog") is MoreLanguagesFragment)
        // The first start clears is_first_time. A second start with firstRun true leaves the
        // preference as the activity set it, so no dialog appears.
        assertFalse(app.getSharedPreferences("words_shared", 0).getBoolean("is_first_time", true))
        assertNull(start(firstRun = true).get().supportFragmentManager.findFragmentByTag("lang_dialog"))
    }

    @Test
    fun shareSendsTheStoreLink() {
        val a = start().get()
        a.pick(R.id.nav_share)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", sent.getStringExtra(Intent.EXTRA_TEXT))
        // Sharing only starts the send intent and leaves the shown section unchanged.
        assertEquals(listOf("Vocabulary"), a.shown())
    }

    @Test
    fun notificationOpensTheDailySection() {
        val fromNotification = Intent(app, DrawerActivity::class.java).putExtra("from_notification", true)
        val controller = start(fromNotification)
        // With from_notification set at launch, Daily is shown instead of the default Vocabulary.
        assertEquals(listOf("Daily"), controller.get().shown())
        // a running screen gets it through onNewIntent
        controller.get().pick(R.id.nav_word)
        controller.newIntent(fromNotification)
        AppTestSupport.idle()
        assertEquals(listOf("Daily"), controller.get().shown())
    }

    @Test
    fun unpaidUserSeesTheBannerAndAnInterstitialEvery30Minutes() {
        val a = start().get()
        assertEquals(View.VISIBLE, a.findViewById<AdView>(R.id.ad_view)!!.visibility)
        assertTrue(logs.contains("hideAds false")) // ViewBindings.updateAdVisibility, then loadAd
        // Advances virtual time: 29 minutes must not load an interstitial, and the 30th minute
        // must load exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29))
        assertFalse(logs.contains("loadIntersAds"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(1, logs.count { it == "loadIntersAds" })
        assertTrue(logs.any { it.startsWith("Ad load fail") }) // the ad stand-in serves none
    }
}
