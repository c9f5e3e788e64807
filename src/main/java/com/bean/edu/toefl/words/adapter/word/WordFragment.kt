/*
 * Shows a paged word list with an alphabet jump bar, a search box, a filter dialog and floating
 * action buttons, sharing state with a MainViewModel scoped to the host activity. Pages from
 * mainModel.getWordFromDb() reach WordAdapter through submitData, either from getWordList for the
 * full list or from the debounced search listener after it writes a pattern into wordSearch.
 * Tapping a row opens WordActivity with request code 6666, and the words it returns are merged
 * into the rows already loaded. The binding set in setupViews is used by setupData and
 * setupListeners, and the adapter created in setupData must exist before setupListeners attaches
 * its load-state listener, so they only work in that order.
 */
package com.bean.edu.toefl.words.adapter.word

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.bean.edu.toefl.words.databinding.FragmentWordBinding
import com.bean.edu.toefl.words.models.Alphabet
import com.bean.edu.toefl.words.models.enums.DetailType
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.system.services.SpeechService
import com.bean.edu.toefl.words.paging.LoadStateFooterAdapter
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.ui.activity.word.WordActivity
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback
import com.bean.edu.toefl.words.filterlist.FilterListDialog
import com.bean.edu.toefl.words.test.BaseBindingFragment
import com.bean.edu.toefl.words.utils.ActivityHelper
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.utils.setIcon
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * Word List
 *
 */
class WordFragment : BaseBindingFragment(),
    ItemCallback<Alphabet>, WordAdapter.WordListener {

    private val mainModel: MainViewModel by sharedViewModel()
    private var binding: FragmentWordBinding? = null
    private var adapter: WordAdapter? = null
    /**
     * Holds the full-list collector so each new load can cancel the previous one.
     */
    private var loadJob: Job? = null
    /**
     * Debounce job for typed queries: each keystroke cancels the pending one, so only text left
     * unchanged for 300 ms reaches the model.
     */
    private var searchJob: Job? = null
    override fun getLayoutId() = R.layout.fragment_word

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d( "onActivityResult()")
        if (resultCode == Activity.RESULT_OK) {
            // Matches the request code passed in goToWordDetail, so only results from WordActivity
            // are handled.
            if (requestCode == 6666) {
                val words = data?.getParcelableArrayListExtra<Word>("word_list")
                Timber.d( "onActivityResult() ListSize ${words?.size}")
                words?.forEach {
                    // Looks the word up by wordId in the adapter's current snapshot; a word not
                    // loaded yet gives -1 and is skipped. For example, a returned word whose id
                    // sits at snapshot index 10 has isFav and note copied there, then row 10 is
                    // redrawn.
                    val index = adapter?.snapshot()?.items?.indexOfFirst { w -> w.wordId == it.wordId } ?: -1
                    if (index < 0) return@forEach
                    Timber.d( "Word Index $index")
                    adapter?.snapshot()?.items?.get(index)?.let { w ->
                        w.isFav = it.isFav
                        w.note = it.note
                    }
                    adapter?.notifyItemChanged(index)
                }
                // Runs once after the merge, whether or not any returned word matched a loaded
                // row.
                mainModel.getGroup()
            }
        }
    }

    /**
     * Set Adapter to Null On Destroy View
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the presenter, binding and adapter with the view, and stops the full-list
        // collector so it no longer submits to them.
        binding?.setPresenter(null)
        binding = null
        adapter = null
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * Mark word
     */
    override fun onWordMark(word: Word, pos: Int) {
        Timber.d("onMarkWord(): ${JsonHelper.getInstance().toJson(word)}")
        // Any isFav other than 1 becomes 1, and 1 becomes 0; the row is redrawn at once, then the
        // change goes to the model.
        word.isFav = if (word.isFav == 1) 0 else 1
        adapter?.notifyItemChanged(pos)
        mainModel.updateWord(word)
    }

    override fun setupViews() {
        Timber.d("initData()")
        binding = getBinding() as FragmentWordBinding
        binding?.mainViewModel = mainModel
        binding?.setPresenter(this)
        binding?.executePendingBindings()
    }

    override fun setupData() {
        Timber.d("initViews()")
        adapter = WordAdapter(this)
        // The field keeps the bare WordAdapter for submitData and snapshot, while the list shows
        // it wrapped with a load-state footer.
        binding?.mWordList?.adapter = adapter?.withLoadStateFooter(LoadStateFooterAdapter())
        // Alphabet taps come back to this fragment through onItemChanged.
        binding?.mAlphabetList?.adapter = AlphabetAdapter(this)
        binding?.mWordList?.addOnScrollListener(scrollListener)
    }

    override fun setupListeners() {
        Timber.d("setListener()")
        binding?.wordSearchview?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.d("onQueryTextSubmit():$query")
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Timber.d("onQueryTextChange():$newText")
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    delay(300)
                    // Appends % to the typed text, so typing ab stores ab% as the search pattern.
                    mainModel.wordSearch.value = "$newText%"
                    // collectLatest abandons an older page stream as soon as a newer one arrives.
                    mainModel.getWordFromDb().collectLatest {
                        adapter?.submitData(it)
                    }
                }
                return false
            }
        })
        // search_edit_frame is looked up inside the SearchView so its background can be restyled.
        val searchEditFrame = binding?.wordSearchview?.findViewById<View>(R.id.search_edit_frame)
        searchEditFrame?.setBackgroundResource(R.drawable.bg_search_view)
        binding?.wordFabSearch?.setOnClickListener { toggleSearchBar() }
        // Copies the refresh state into both the swipe-refresh spinner and the shared
        // loadingState.
        adapter?.addLoadStateListener { loadState ->
            binding?.mSwipeRefresh?.isRefreshing = loadState.refresh == LoadState.Loading
            mainModel.loadingState.value = loadState.refresh == LoadState.Loading
        }
        binding?.mFilterFab?.setOnClickListener {
            FilterListDialog().show(parentFragmentManager, "filter_bottom")
        }
        // Each true value reloads the full list; false values are ignored.
        mainModel.loadingWords.observe(this, Observer {
            if (it) getWordList()
        })
        binding?.apply {
            wordFabMenu.setOnClickListener {
                // The search button's visibility serves as the menu's open flag. Opening lifts
                // search by the menu's size and filter by both sizes combined; closing returns
                // both to zero and restores the menu icon.
                if (wordFabSearch.visibility != View.VISIBLE) {
                    wordFabSearch.show()
                    mFilterFab.show()
                    wordFabSearch.animate().translationY(-wordFabMenu.customSize.toFloat())
                    mFilterFab.animate().translationY(-(wordFabMenu.customSize + wordFabSearch.customSize).toFloat())
                    wordFabMenu.setIcon(R.drawable.ic_delete)
                } else {
                    wordFabSearch.hide()
                    mFilterFab.hide()
                    wordFabSearch.animate().translationY(0f)
                    mFilterFab.animate().translationY(0f)
                    wordFabMenu.setIcon(R.drawable.ic_menu)
                }
            }
        }
    }

    override fun setupObservers() {
        // The first full-list load starts here.
        getWordList()
    }

    /**
     * Scroll Listener
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Scrolling down hides all three buttons; scrolling up shows only the menu button,
            // reset to its closed icon.
            if (dy > 0) {
                if (binding?.wordFabMenu?.visibility == View.VISIBLE) {
                    binding?.wordFabMenu?.hide()
                    binding?.mFilterFab?.hide()
                    binding?.wordFabSearch?.hide()
                }
            } else if (dy < 0) {
                if (binding?.wordFabMenu?.visibility != View.VISIBLE) {
                    binding?.wordFabMenu?.setIcon(R.drawable.ic_menu)
                    binding?.wordFabMenu?.show()
                }
            }
        }
    }

    /**
     * The View argument is not used.
     */
    fun toggleShowMean(v: View) {
        Timber.d( "toggleShowMean()")
        // Relies on showMean already holding a value; the new value drives setMarkMode and is
        // logged with the toggle_wordlist event.
        mainModel.showMean.value = !mainModel.showMean.value!!
        adapter?.setMarkMode(mainModel.showMean.value!!)

        val bundle = Bundle()
        bundle.putBoolean("showMean", mainModel.showMean.value!!)
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("toggle_wordlist", bundle)
    }

    /**
     * Toggle Search View
     */
    private fun toggleSearchBar() {
        Timber.d( "onClickSearch()")

        // Clears wordSearch on every toggle, so closing the bar calls getWordList with no search
        // pattern left set.
        mainModel.wordSearch.value = null
        val searchView = binding?.wordSearchview ?: return
        if (searchView.visibility == View.GONE) {
            searchView.visibility = View.VISIBLE
            searchView.requestFocus()
            ActivityHelper.showKeyboard(requireActivity())
        } else {
            searchView.visibility = View.GONE
            getWordList()
            ActivityHelper.hideKeyboard(requireActivity())
        }
    }

    /**
     * Load Word List into the adapter
     */
    fun getWordList() {
        Timber.d("showDataOnViews()")
        // Cancelling first keeps two full-list collectors from submitting to the adapter at the
        // same time.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            mainModel.getWordFromDb().collect {
                Timber.d("showDataOnViews(): submitList()")
                adapter?.submitData(it)
                // loadingState is cleared after every submitted page stream, not only the first.
                mainModel.loadingState.value = false
            }
        }
    }

    /**
     * Scroll To Position by Char
     */
    override fun onItemChanged(item: Alphabet) {
        Timber.d("onItemClicked() ${item.position}")
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("scroll_alphabet", null)
        // Jumps straight to the letter's stored adapter position without animating.
        binding?.mWordList?.scrollToPosition(item.position)
    }

    override fun onWordClick(word: Word) {
        Timber.d( "onClickItem()")
        goToWordDetail(word)
    }

    override fun onWordSpeak(word: Word) {
        // Hands only the word text to SpeechService under the word extra.
        val intent = Intent(requireContext(), SpeechService::class.java)
        intent.putExtra("word", word.word)
        requireContext().startService(intent)
    }

    private fun goToWordDetail(word: Word?) {
        Timber.d( "goToWordDetail() ${JsonHelper.getInstance().toJson(word)}")
        // Picks the search key in this order: a non-empty wordSearch, then a non-empty searchText,
        // else an empty string. A typed ab is passed on as ab%.
        val searchText = if (mainModel.wordSearch.value.isNullOrEmpty().not()) {
            mainModel.wordSearch.value
        } else if (mainModel.searchText.value.isNullOrEmpty().not()) {
            mainModel.searchText.value
        } else {
            ""
        }
        Timber.d( "goToWordDetail() $searchText")
        val intent = Intent(activity, WordActivity::class.java)
        // A null word is sent as id 0.
        intent.putExtra("intent_word_id", word?.wordId ?: 0L)
        intent.putExtra("word_from", DetailType.TYPE_LIST)
        intent.putExtra("search_key", searchText)
        intent.putExtra("list_type", mainModel.listType.value)
        // 6666 routes the result back to onActivityResult.
        startActivityForResult(intent, 6666)
    }
}
