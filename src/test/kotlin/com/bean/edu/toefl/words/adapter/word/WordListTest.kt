/*
 * Exercises the word list inside DrawerActivity under Robolectric. Each test first calls open(),
 * which starts the main screen, lets queued work run and finds the single WordFragment among the
 * pager's child fragments. The helpers then read the loaded items from the paging snapshot of the
 * first adapter in the list's ConcatAdapter, and scroll a row into view before reading its texts.
 * Words are fetched back through the Repository that Koin provides, so a check covers both the
 * list and the database. setUp installs the bundled database before every test, and tearDown
 * resets the shared state afterwards.
 */
package com.bean.edu.toefl.words.adapter.word

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.adapter.pager.WordPagerFragment
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.paging.LoadStateFooterAdapter
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.system.services.SpeechService
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.activity.word.WordActivity
import com.bean.edu.toeic.words.basic.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Vocabulary section's word list (WordPagerFragment page 0) in DrawerActivity, on the bundled database. */
@RunWith(RobolectricTestRunner::class)
class WordListTest {

    /**
     * Assigned only by open(), so every test must call it first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: DrawerActivity
    private lateinit var fragment: WordFragment
    /**
     * A getter rather than a stored value, so Koin is asked on each access and the lookup follows
     * the container that is current for this test.
     */
    private val repository get() = GlobalContext.get().koin.get<Repository>(Repository::class, null, null)

    @Before
    fun setUp() = AppTestSupport.installBundledDatabase()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun open() {
        // The 1000 ms idle lets the first page reach the list before the fragment and its views
        // are looked up; the first test then expects exactly 30 loaded items.
        activity = start().get()
        AppTestSupport.idle(1000)
        // single() throws unless exactly one WordFragment is attached among the pager's children.
        fragment = pager().childFragmentManager.fragments.filterIsInstance<WordFragment>().single()
    }

    private fun pager() = activity.supportFragmentManager.fragments.filterIsInstance<WordPagerFragment>().single()
    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById<T>(id)!!
    private val list get() = view<RecyclerView>(R.id.word_list)
    /**
     * Index 0 of the ConcatAdapter is the paging WordAdapter, and index 1 is the load-state
     * footer, as the first test asserts.
     */
    private val adapter get() = (list.adapter as ConcatAdapter).adapters[0] as WordAdapter
    /**
     * Only items already loaded in the paging snapshot are counted, so the size grows as pages
     * arrive: 30 after open(), and 34 once row 29 has been bound.
     */
    private fun shown() = adapter.snapshot().items.map { it.word }
    /**
     * Off-screen rows have no view holder, so the list is scrolled first and given 100 ms to lay
     * out; the !! fails the test if the row is still unbound.
     */
    private fun row(position: Int): View {
        list.scrollToPosition(position)
        AppTestSupport.idle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun click(id: Int) {
        view<View>(id).performClick()
        AppTestSupport.idle()
    }

    /**
     * Collects the text of every TextView under v, depth first, so a word or meaning can be found
     * anywhere in a row whatever its layout nesting.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Blocks on the suspend call and casts to Success, so any other DataResult fails the test with
     * a ClassCastException.
     */
    private fun word(id: Long) = runBlocking { (repository.getWordById(id) as DataResult.Success).data!! }

    @Test
    fun wordsPageInAndTheLetterStripScrollsToALetter() {
        open()
        assertEquals(30, shown().size)
        assertTrue((list.adapter as ConcatAdapter).adapters[1] is LoadStateFooterAdapter)
        // Binding row 29, the last of the first 30, needs a further page; the extra idle lets it
        // load, bringing 4 more words for 34 in all.
        row(29)
        AppTestSupport.idle()
        assertEquals(34, shown().size)
        assertEquals("warehouse", shown().last())

        val letters = view<RecyclerView>(R.id.m_alphabet_list)
        // The position of "v" is taken from the strip's own items rather than a fixed index.
        val v = (letters.adapter as AlphabetAdapter).listItems.indexOfFirst { it.letter == "v" }
        letters.scrollToPosition(v)
        AppTestSupport.idle(100)
        letters.findViewHolderForAdapterPosition(v)!!.itemView.performClick()
        AppTestSupport.idle(100)
        // A row has a view holder only once the list has been laid out around it, so a non-null
        // holder at 32 shows that the letter tap scrolled the word list there.
        assertNotNull(list.findViewHolderForAdapterPosition(32))
    }

    @Test
    fun searchFiltersByPrefixAfterThePauseAndClosingTheBarClearsIt() {
        open()
        click(R.id.word_fab_menu)
        click(R.id.word_fab_search)
        val search = view<SearchView>(R.id.word_searchview)
        assertEquals(View.VISIBLE, search.visibility)
        search.setQuery("de", false)
        // After 200 ms the list still holds the unfiltered 30 rows, which shows that the query has
        // not run yet; the full idle that follows lets it through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(30, shown().size)
        AppTestSupport.idle()
        assertEquals(listOf("deadline", "delay", "deliver"), shown())

        // A second tap on the search button hides the bar, and the list returns to the unfiltered
        // words starting from "abandon".
        click(R.id.word_fab_search)
        assertEquals(View.GONE, search.visibility)
        assertEquals("abandon", shown().first())
        assertTrue(shown().size >= 30)
    }

    @Test
    fun filterSheetAppliesLetterAndListTypeAndNoMatchShowsTheEmptyView() {
        open()
        // Gives word 3 status 1 before any filter is applied, so the error list has a known member
        // when the A filter runs.
        runBlocking { repository.updateWord(word(3).apply { status = 1 }) }

        // Opens the sheet from the FAB menu and taps the list-type button whose id is passed. When
        // a letter is given, it also taps the tile whose title matches. It then confirms with OK
        // and idles. The sheet is found by its "filter_bottom" tag in the pager's child fragment
        // manager.
        fun filter(type: Int, letter: String?) {
            click(R.id.word_fab_menu)
            click(R.id.word_fab_filter)
            val sheet = pager().childFragmentManager.findFragmentByTag("filter_bottom") as androidx.fragment.app.DialogFragment
            val root = sheet.requireView()
            root.findViewById<View>(type)!!.performClick()
            if (letter != null) {
                val tiles = root.findViewById<RecyclerView>(R.id.filter_alpha_list)!!
                val i = (tiles.adapter as com.bean.edu.toefl.words.filterlist.FilterAdapter).listItems.indexOfFirst { it.title == letter }
                // Tiles far down the alphabet are not bound until scrolled to, so the tile is
                // brought into view before its holder is read.
                tiles.scrollToPosition(i)
                AppTestSupport.idle(100)
                tiles.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            }
            root.findViewById<View>(R.id.filter_btn_ok)!!.performClick()
            AppTestSupport.idle()
        }

        filter(R.id.filter_btn_error, "A")
        assertEquals(listOf("agenda"), shown())
        // The visibility of the empty state is read from the container that holds textView3.
        val empty = view<View>(R.id.textView3).parent as View
        assertEquals(View.GONE, empty.visibility)

        filter(R.id.filter_btn_fav, null)
        assertEquals(emptyList<String>(), shown())
        assertEquals(View.VISIBLE, empty.visibility)
        // Applying a list type also stores its ordinal under default_list in words_shared; the -1
        // fallback makes a missing key fail the check.
        assertEquals(ListType.TYPE_FAV.ordinal,
            RuntimeEnvironment.getApplication().getSharedPreferences("words_shared", 0).getInt("default_list", -1))
    }

    @Test
    fun meaningsShowInsteadOfWords() {
        open()
        assertTrue(texts(row(0)).contains("abandon"))
        click(R.id.word_btn_mean)
        val rowTexts = texts(row(0))
        // The message argument prints every text found in the row if the meaning is missing.
        assertTrue(rowTexts.toString(), rowTexts.contains(word(1).showMean))
        assertTrue(!rowTexts.contains("abandon"))
    }

    @Test
    fun rowButtonsMarkTheWordAndSpeakIt() {
        open()
        // Row 1 is the word that the speak check below shows to be "accurate", and the mark is
        // verified on word(2).isFav in the database rather than only in the row's view.
        row(1).findViewById<View>(R.id.word_item_mark)!!.performClick()
        AppTestSupport.idle()
        assertEquals(1, word(2).isFav)

        row(1).findViewById<View>(R.id.word_item_speak)!!.performClick()
        // The speak button starts a service, not an activity, so the started-service queue of the
        // application shadow is read; the word travels as the "word" extra.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SpeechService::class.java.name, service.component!!.className)
        assertEquals("accurate", service.getStringExtra("word"))
    }

    @Test
    fun aTapOpensTheWordAndItsEditsComeBack() {
        open()
        row(2).performClick()
        // The launch is recorded for result, so its intent can be fed back through receiveResult
        // below.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WordActivity::class.java.name, started.intent.component!!.className)
        assertEquals(3L, started.intent.getLongExtra("intent_word_id", 0))

        val edited = word(3).apply { isFav = 1; note = "seen" }
        // The edited copy is never written to the database, so a fav flag and the note "seen" on
        // row 2 can only come from the word_list returned in the result.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("word_list", arrayListOf<Word>(edited)))
        AppTestSupport.idle()
        assertEquals(1, adapter.snapshot().items[2].isFav)
        assertTrue(texts(row(2)).contains("seen"))
    }
}
