/*
 * Each test installs a fresh copy of the bundled database, starts the main screen through
 * MainScreen.start and ends with AppTestSupport.tearDown. The first test selects the fourth tab
 * and clicks the second group. It reads the request intent Robolectric recorded, then sends back a
 * result that carries an edited copy of that group as JSON and checks the row's new text. The
 * second test replaces the adapter's list so the rows shift. A click on the new first row must
 * then open the group that row shows.
 */
package com.bean.edu.toefl.words.adapter.fragment.group

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.ui.MainScreen.page
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.adapter.group.GroupAdapter
import com.bean.edu.toefl.words.adapter.pager.WordPagerFragment
import com.bean.edu.toefl.words.repository.local.db.entity.Group
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toeic.words.basic.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Vocabulary section's group tab: a group opens in WordActivity, and the group it returns shows its progress. */
@RunWith(RobolectricTestRunner::class)
class GroupTest {

    @Before
    fun setUp() = AppTestSupport.installBundledDatabase()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    @Test
    fun groupTabAppearsAndAGroupComesBackWithItsProgress() {
        val activity = start().get()
        AppTestSupport.idle(1000)
        // single() fails the test unless exactly one WordPagerFragment is attached.
        val pager = activity.supportFragmentManager.fragments.filterIsInstance<WordPagerFragment>().single()
        val tabs = pager.requireView().findViewById<TabLayout>(R.id.write_tab_layout)!!
        // Four tabs, with Groups last at index 3.
        assertEquals(4, tabs.tabCount)
        assertEquals("Groups", tabs.getTabAt(3)!!.text)
        tabs.getTabAt(3)!!.select()
        AppTestSupport.idle()

        val list = pager.childFragmentManager.fragments.filterIsInstance<GroupFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.group_list)!!
        assertEquals(listOf("Office and meetings", "Buying and selling", "Travel and events"),
            (list.adapter as GroupAdapter).listItems.map { it.title })
        // Position 1 is "Buying and selling", the group the intent checks below expect.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(4L, started.intent.getLongExtra("intent_word_id", 0))
        // The request carries that group's id, 4, and its 18 word ids.
        assertEquals(18, started.intent.getIntegerArrayListExtra("word_list")!!.size)

        // the detail screen comes back with the group one word further (WordActivityTest: its favourite)
        val json = JsonHelper.getInstance()
        // The JSON round trip makes a new object, so setting done here does not touch the
        // adapter's item before the result arrives.
        val done = json.fromJson(json.toJson((list.adapter as GroupAdapter).listItems[1]), Group::class.java).apply { done = 1 }
        // receiveResult delivers the result to the activity as a reply to the request intent
        // captured above.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("group", json.toJson(done)))
        AppTestSupport.idle()

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        // The row now shows the title and the progress count 1.
        assertEquals(listOf("Buying and selling", "1"), texts(row))
    }

    @Test
    fun aRowTappedAfterTheListShiftsOpensTheGroupItShows() {
        val activity = start().get()
        val list = activity.page<GroupFragment>("Vocabulary").requireView().findViewById<RecyclerView>(R.id.group_list)!!
        // Without an item animator, the rows reach their new positions as soon as the looper
        // idles.
        list.itemAnimator = null
        val adapter = list.adapter as GroupAdapter
        // the first group goes: the rows below move up without being bound again
        adapter.accept(adapter.listItems.drop(1))
        AppTestSupport.idle()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Buying and selling", texts(row).first())
        row.performClick()
        // Id 4 belongs to "Buying and selling", the group now in position 0, not to the removed
        // first group.
        assertEquals(4L, shadowOf(activity).nextStartedActivityForResult.intent.getLongExtra("intent_word_id", 0))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
