package com.bean.edu.toefl.words.ui

import android.content.Intent
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toeic.words.basic.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Driving the main screen as a user does. */
object MainScreen {

    /** The main screen, past its first-run language dialog unless [firstRun]. */
    fun start(
        intent: Intent = Intent(RuntimeEnvironment.getApplication(), DrawerActivity::class.java),
        firstRun: Boolean = false
    ): ActivityController<DrawerActivity> {
        if (!firstRun) RuntimeEnvironment.getApplication().getSharedPreferences("words_shared", 0).edit()
            .putBoolean("is_first_time", false).commit()
        return Robolectric.buildActivity(DrawerActivity::class.java, intent).setup().also { AppTestSupport.idle() }
    }

    /** Opens the drawer, taps the item; the drawer slides shut. */
    fun DrawerActivity.pick(itemId: Int) {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        drawer.openDrawer(GravityCompat.START)
        drawer.slide()
        findViewById<NavigationView>(R.id.drawer_nav_view)!!.menu.performIdentifierAction(itemId, 0)
        drawer.slide()
        AppTestSupport.idle()
    }

    /** The frames of the drawer's slide: each drawn frame moves it on (nothing draws here). */
    private fun DrawerLayout.slide() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        computeScroll()
    }

    /** Tags of the sections in the content area that are not hidden. */
    fun DrawerActivity.shown() =
        supportFragmentManager.fragments.filter { it.id == R.id.container_root && !it.isHidden }.map { it.tag }

    /** Taps the tab of the page of class [T] in the section's tab pager (tag as in DrawerActivity), gives the page. */
    inline fun <reified T : Fragment> DrawerActivity.page(section: String): T {
        val pager = supportFragmentManager.findFragmentByTag(section)!!.requireView()
        val adapter = pager.findViewById<ViewPager>(R.id.write_pager)!!.adapter as FragmentPagerAdapter
        val position = (0 until adapter.count).single { adapter.getItem(it) is T }
        pager.findViewById<TabLayout>(R.id.write_tab_layout)!!.getTabAt(position)!!.select()
        AppTestSupport.idle()
        return adapter.getItem(position) as T
    }
}
