/*
 * Before the app starts, each test edits the installed database so some sentences count as
 * practised. It then opens the Writing section and keeps the HistoryFragment binding. rows() keeps
 * only the children whose holder is a HistoryViewHolder. shown() narrows that to visible rows and
 * maps them to sentence ids. The tests cover the toggle between the arrange and rewrite lists, a
 * row click that starts PracticeActivity, and a delete confirmed in the AlertDialog and followed
 * by a refresh.
 */
package com.bean.edu.toefl.words.adapter.history

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.ui.MainScreen.page
import com.bean.edu.toefl.words.ui.MainScreen.pick
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.databinding.FragmentHistoryBinding
import com.bean.edu.toefl.words.models.enums.QuestionType
import com.bean.edu.toefl.words.ui.activity.practice.PracticeActivity
import com.bean.edu.toeic.words.basic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The Writing section's history tab on the bundled database, where sentences 1 and 2 were practised
 * as arrange questions (status 1, 2) and sentence 3 as a rewrite question (status 4).
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private lateinit var binding: FragmentHistoryBinding

    @Before
    fun setUp() {
        AppTestSupport.installBundledDatabase()
        // practised: sentences 1 and 2 as arrange questions, 3 as a rewrite question
        AppTestSupport.db {
            // status = id gives sentence 1 status 1 and sentence 2 status 2; both also get an
            // answer and a duration of 12.
            it.execSQL("UPDATE sentence SET status = id, userAnswer = 'my answer', duration = 12 WHERE id IN (1, 2)")
            // Status 4 puts sentence 3 only in the rewrite list.
            it.execSQL("UPDATE sentence SET status = 4 WHERE id = 3")
        }
        val activity = start().get().apply { pick(R.id.nav_sentence) }
        val history = activity.page<HistoryFragment>("Writing")
        binding = history.binding as FragmentHistoryBinding
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * The empty view is found as the parent of textView3.
     */
    private val emptyView get() = binding.root.findViewById<View>(R.id.textView3)!!.parent as View

    /**
     * Other holder types in the list are left out, so indexes count history rows only.
     */
    private fun rows(list: RecyclerView): List<View> =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it) is HistoryAdapter.HistoryViewHolder }

    /** The sentence ids of the rows shown (a deleted row stays in the list, collapsed). */
    private fun shown(list: RecyclerView) = rows(list).filter { it.visibility == View.VISIBLE }
        .map { holder(list, it).itemBinding.sentence!!.id }

    /**
     * Throws ClassCastException if the row is not a history row.
     */
    private fun holder(list: RecyclerView, row: View) = list.getChildViewHolder(row) as HistoryAdapter.HistoryViewHolder

    @Test
    fun theToggleButtonsSwitchBetweenTheArrangeAndRewriteLists() {
        assertEquals(View.VISIBLE, binding.historyList.visibility)
        // The arrange list starts visible with sentences 1 and 2 in id order, and the empty view
        // stays hidden.
        assertEquals(listOf(1L, 2L), shown(binding.historyList))
        assertEquals(View.GONE, emptyView.visibility)

        // secondButton hides the arrange list and shows the rewrite list.
        binding.secondButton.performClick()
        AppTestSupport.idle()
        assertEquals(View.GONE, binding.historyList.visibility)
        assertEquals(View.VISIBLE, binding.historyListRewrite.visibility)
        assertEquals(listOf(3L), shown(binding.historyListRewrite))
    }

    @Test
    fun aRowReopensItsSentenceInPractice() {
        rows(binding.historyList)[1].performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PracticeActivity::class.java.name, started.component!!.className)
        // The second row is sentence 2, passed as intent_data along with its question type.
        assertEquals(2L, started.getLongExtra("intent_data", 0))
        assertEquals(QuestionType.TYPE_ARRANGE, started.getSerializableExtra("question_type"))
    }

    @Test
    fun deleteAsksThenClearsTheSentenceAndTheEmptyViewShowsAfterARefresh() {
        binding.secondButton.performClick()
        AppTestSupport.idle()
        holder(binding.historyListRewrite, rows(binding.historyListRewrite).single()).itemBinding.itemHistoryDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        // Once confirmed, the row stays in the list but is collapsed, so no visible sentence
        // remains.
        assertEquals(emptyList<Long>(), shown(binding.historyListRewrite))

        // pull-down reloads the visible list: the sentence is out of the history, the empty view shows
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(binding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // onRefresh was called straight on the listener, read by reflection from mListener, so the
        // reload runs without a swipe gesture.
        AppTestSupport.idle()
        // After the reload the deleted row is gone entirely, not just collapsed, and the empty
        // list brings up the empty view.
        assertEquals(0, rows(binding.historyListRewrite).size)
        assertEquals(View.VISIBLE, emptyView.visibility)
    }
}
