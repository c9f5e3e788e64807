package com.bean.edu.toefl.words.ui

import android.content.Intent
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toeic.words.basic.R
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Driving the main screen as a user does. */
object MainScreen {

    private val started = mutableListOf<ActivityController<DrawerActivity>>()

    fun start(
        intent: Intent = Intent(RuntimeEnvironment.getApplication(), DrawerActivity::class.java)
    ): ActivityController<DrawerActivity> =
        Robolectric.buildActivity(DrawerActivity::class.java, intent).setup().also {
            started += it
            AppTestSupport.idle()
        }

    /**
     * Destroys the screens a test started (before AppTestSupport.tearDown): AppCompat keeps every
     * live activity in a static list and would recreate a previous test's screen on a theme change.
     */
    fun closeAll() {
        started.forEach { it.close() }
        started.clear()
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
}
