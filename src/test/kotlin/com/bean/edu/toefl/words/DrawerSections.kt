package com.bean.edu.toefl.words

import android.content.Context
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toeic.words.basic.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Opens the main screen and picks a section from its drawer as the user would. */
object DrawerSections {

    /** The main screen past its first-run language dialog, on the section of drawer item [item]. */
    fun open(item: Int): ActivityController<DrawerActivity> {
        RuntimeEnvironment.getApplication().getSharedPreferences("words_shared", Context.MODE_PRIVATE).edit()
            .putBoolean("is_first_time", false).commit()
        val controller = Robolectric.buildActivity(DrawerActivity::class.java).setup()
        val activity = controller.get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        drawer.openDrawer(GravityCompat.START, false)
        AppTestSupport.idle()
        activity.findViewById<NavigationView>(R.id.drawer_nav_view)!!.menu.performIdentifierAction(item, 0)
        // the item closes the drawer with a slide, which nothing draws here: its end, at once
        drawer.closeDrawer(GravityCompat.START, false)
        AppTestSupport.idle(2000)
        return controller
    }

    /** Taps the tab of the page of class [T] in the section's tab pager (tag as in DrawerActivity), gives the page. */
    inline fun <reified T : Fragment> page(activity: DrawerActivity, section: String): T {
        val pager = activity.supportFragmentManager.findFragmentByTag(section)!!.requireView()
        val adapter = pager.findViewById<ViewPager>(R.id.write_pager)!!.adapter as FragmentPagerAdapter
        val position = (0 until adapter.count).single { adapter.getItem(it) is T }
        pager.findViewById<TabLayout>(R.id.write_tab_layout)!!.getTabAt(position)!!.select()
        AppTestSupport.idle()
        return adapter.getItem(position) as T
    }
}
