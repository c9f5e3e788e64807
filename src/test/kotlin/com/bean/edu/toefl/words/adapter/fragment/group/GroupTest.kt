package com.bean.edu.toefl.words.adapter.fragment.group

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.adapter.group.GroupAdapter
import com.bean.edu.toefl.words.adapter.pager.WordPagerFragment
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.activity.word.WordActivity
import com.bean.edu.toeic.words.basic.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The Vocabulary section's group tab, and a group's round trip through WordActivity. */
@RunWith(RobolectricTestRunner::class)
class GroupTest {

    @Before
    fun setUp() {
        StandInServer.start()
        AppTestSupport.installBundledDatabase()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    @Test
    fun groupTabAppearsAndAGroupComesBackWithItsProgress() {
        val activity = Robolectric.buildActivity(DrawerActivity::class.java).setup().get()
        AppTestSupport.idle(1500)
        val pager = activity.supportFragmentManager.fragments.filterIsInstance<WordPagerFragment>().single()
        val tabs = pager.requireView().findViewById<TabLayout>(R.id.write_tab_layout)!!
        assertEquals(4, tabs.tabCount)
        assertEquals("Groups", tabs.getTabAt(3)!!.text)
        tabs.getTabAt(3)!!.select()
        AppTestSupport.idle()

        val list = pager.childFragmentManager.fragments.filterIsInstance<GroupFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.group_list)!!
        assertEquals(listOf("Office and meetings", "Buying and selling", "Travel and events"),
            (list.adapter as GroupAdapter).listItems.map { it.title })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(4L, started.intent.getLongExtra("intent_word_id", 0))
        assertEquals(18, started.intent.getIntegerArrayListExtra("word_list")!!.size)

        // the detail screen marks the group's first word and goes back
        val detail = Robolectric.buildActivity(WordActivity::class.java, started.intent).setup().get()
        AppTestSupport.idle(1500)
        detail.binding!!.btnFav.performClick()
        AppTestSupport.idle()
        detail.onBackPressed()
        shadowOf(activity).receiveResult(started.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        AppTestSupport.idle()

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        assertEquals(listOf("Buying and selling", "1"), texts(row))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
