/*
 * Shows one vocabulary word: its definition as HTML in a WebView, example sentences, related words
 * as chips, and controls for favourite, notes, speaking, recording and rewriting. setupPreCreate
 * copies the launch intent's extras into WordViewModel. Observing viewModel.word then renders each
 * loaded word and fetches its examples. Previous and next start this activity with a neighbouring
 * id from groupIds, and onNewIntent reloads when a new id reaches an existing instance; widget
 * launches load a random word in place instead. Text selection in the WebView gains translate and
 * speak actions, and back returns recent words and the current group to the caller.
 */
package com.bean.edu.toefl.words.ui.activity.word

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bean.edu.toefl.words.databinding.ActivityWordBinding
import com.bean.edu.toefl.words.models.enums.DetailType
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.custom.SwipeGestureListener
import com.bean.edu.toefl.words.utils.ActivityHelper
import com.bean.edu.toefl.words.utils.DialogUtils
import com.bean.edu.toefl.words.utils.DisplayUtils
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.utils.NetworkUtils
import com.bean.edu.toefl.words.utils.customTintColor
import com.bean.edu.toefl.words.base.BaseActivity
import com.bean.edu.toefl.words.translate.TranslateDialog
import com.bean.edu.toeic.words.basic.R
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class WordActivity : BaseActivity(), SwipeGestureListener.GestureListener {

    /**
     * Created in onCreate and fed every touch from dispatchTouchEvent; it reports swipes back
     * through onSwipe and onDoubleTap.
     */
    private lateinit var gestureDetector: SwipeGestureListener

    private val viewModel: WordViewModel by viewModel()

    /**
     * Set in setupPreCreate; WordWebViewClient also reads it to reach detailWeb.
     */
    internal var binding: ActivityWordBinding? = null

    override fun getLayoutResId() = R.layout.activity_word

    override fun setupPreCreate() {
        Timber.d("initData")
        binding = getBinding() as ActivityWordBinding
        binding?.wordBook = viewModel
        intent?.let {
            if (it.hasExtra("intent_word_id")) {
                // Default 1 is only used if the extra is not a long, since its presence was
                // checked.
                val wordId = it.getLongExtra("intent_word_id", 1)
                viewModel.loadWordById(wordId)
            }
            if (it.hasExtra("word_from")) {
                viewModel.detailType = it.getSerializableExtra("word_from") as DetailType
            }
            if (it.hasExtra("search_key")) {
                val searchKey = it.getStringExtra("search_key")
                // The key gets a trailing % wildcard, so "ab" becomes "ab%"; a null or empty key
                // becomes "%%".
                if (TextUtils.isEmpty(searchKey)) {
                    viewModel.searchQuery = "%%"
                } else {
                    viewModel.searchQuery = searchKey + "%"
                }
            }
            if (it.hasExtra("list_type")) {
                val listType = it.getSerializableExtra("list_type") as ListType
                binding?.listType = listType
                viewModel.loadWordList(listType)
            }

            if (it.hasExtra("word_list")) {
                // This id list drives the wrap-around navigation in onClickGoPrev and
                // onClickGoNext.
                viewModel.groupIds.value = it.getIntegerArrayListExtra("word_list") as List<Long>
                Timber.d(viewModel.groupIds.value.toString())
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupContent() {
        // JavaScript must be on for the link script injected in onPageFinished and the "Android"
        // bridge to work.
        binding?.detailWeb?.settings?.javaScriptEnabled = true

        // The first callback speaks a sentence; the second opens a translation dialog only when
        // NetworkUtils reports a connection.
        val exampleAdapter = ExampleAdapter(
            viewModel.language.code,
            { text ->
                speakText(text)
            },
            { text ->
                if (NetworkUtils.isNetworkAvailable(this, true)) {
                    val sentence = NetworkUtils.formatText(text)
                    val dialog = TranslateDialog.create(sentence)
                    dialog.show(supportFragmentManager, "transDialog")
                }
            })
        binding?.recyclerView?.adapter = exampleAdapter
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Timber.d("dispatchTouchEvent()")
        // Every touch goes to the swipe detector before normal dispatch, so swipes register even
        // over child views that consume the touch.
        ev?.let {
            gestureDetector.handleTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setupListeners() {
        binding?.run {
            // The name "Android" must match the object the injected link script calls.
            detailWeb.addJavascriptInterface(HtmlLinkBridge(viewModel, this@WordActivity), "Android")
            detailWeb.webViewClient = WordWebViewClient(viewModel,
                    this@WordActivity)
            // Debounce: lastClick lives in this closure, so a tap within 1000 ms of the last
            // accepted one is ignored; taps at 5000 ms and 5600 ms run only the first.
            val minClickDelay = 1000
            var lastClick: Long = 0
            btnFav.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastClick < minClickDelay) {
                    return@setOnClickListener
                }
                lastClick = SystemClock.elapsedRealtime()
                viewModel.word.value?.let {
                    // Any isFav other than 1, including null, counts as unmarked and becomes 1; 1
                    // becomes 0.
                    it.isFav = if ((viewModel.word.value?.isFav
                                    ?: 0) == 1) 0 else 1
                }

                val message =
                        if (viewModel.word.value?.isFav == 1)
                            getString(R.string.marked_word)
                        else
                            getString(R.string.unmarked_word)

                // The tint is only updated on API 21 and later; the colour reflects the new isFav.
                if (Build.VERSION.SDK_INT >= 21) {
                    btnFav.customTintColor = if (viewModel.word.value?.isFav == 1) {
                        R.color.yellow
                    } else {
                        R.color.white
                    }
                }

                Snackbar.make(layoutMain, message, Snackbar.LENGTH_SHORT)
                        .show()
                //save status
                viewModel.updateWord()

                // An open group's done count follows the toggle: marking adds one (3 becomes 4),
                // unmarking subtracts one, and a null count becomes 0; the group is then saved.
                if (viewModel.currentGroup != null) {
                    val word = viewModel.word.value
                    viewModel.currentGroup?.let {
                        if (word?.isFav == 0) {
                            it.done = viewModel.currentGroup?.done?.minus(1) ?: 0
                        } else {
                            it.done = viewModel.currentGroup?.done?.plus(1) ?: 0
                        }
                    }

                    viewModel.updateGroup()
                }
            }

            // The scroll listener needs Android M; scrolling up shows the favourite button and
            // scrolling down hides it, with visibility checked first to skip repeated calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollView.setOnScrollChangeListener {
                    _, _, scrollY, _, oldScrollY ->
                    Timber.d("setListener() oldScrollY $oldScrollY scrollY $scrollY ${btnFav.visibility == View.VISIBLE}")
                    if (oldScrollY > scrollY) {
                        if (btnFav.visibility != View.VISIBLE) {
                            btnFav.show()
                        }
                    }
                    if (oldScrollY < scrollY) {
                        if (btnFav.visibility == View.VISIBLE) {
                            btnFav.hide()
                        }
                    }
                }
            }

            viewModel.errorMessage.observe(this@WordActivity, Observer { message ->
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this@WordActivity, message, Toast.LENGTH_LONG).show()
                }
            })
            // Non-empty text from this stream opens a translation dialog rather than a toast.
            viewModel.toast.observe(this@WordActivity, Observer { text ->
                if (!TextUtils.isEmpty(text)) {
                    val dialog = TranslateDialog.create(text)
                    dialog.show(supportFragmentManager, "transDialog")
                }
            })

            viewModel.relatedWords.observe(this@WordActivity, Observer {
                // Chips are rebuilt from scratch on each update so earlier related words do not
                // pile up.
                chipGroup.removeAllViews()
                if (it.isNotEmpty()) {
                    it.forEach {
                        this@WordActivity.addNewChip(it)
                    }
                }
            })

            chipGroup.setOnCheckedChangeListener { _, _ ->
                Timber.d("setListener() isChecked")
            }
        }
    }

    /**
     * Builds one selectable bold chip for a related word. Words with a non-zero wordId are red and
     * open a new WordActivity for that id on tap; words with id 0 are display only. Long press
     * goes to the shared CopyOnLongClickListener.
     */
    private fun addNewChip(key: Word) {
        val chip = Chip(this@WordActivity)
        // Ten dp converted to pixels for padding on all sides.
        val paddingDp = DisplayUtils.dpToPx(10f, this@WordActivity)
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
        chip.isCheckable = true
        chip.text = key.word
        chip.textSize = 14f
        chip.setTextIsSelectable(true)
        chip.setTypeface(chip.typeface, Typeface.BOLD)
        chip.setTextColor(ContextCompat.getColor(this@WordActivity,
                if (key.wordId != 0L)
                    R.color.red_700
                else
                    R.color.textColor))
        chip.isSingleLine = true
        chip.isCloseIconVisible = false
        binding?.chipGroup?.addView(chip)
        chip.setOnClickListener {
            Timber.d("addNewChip() click")
            if (key.wordId != 0L) {
                val intent = Intent(this, WordActivity::class.java)
                intent.putExtra("intent_word_id", key.wordId)
                startActivity(intent)
            }
        }

        chip.setOnLongClickListener(CopyOnLongClickListener)
    }

    override fun setupData() {
        // Runs for each loaded word: shows the counter, sets pronounceEvent to the word, renders
        // the definition, starts the example fetch and re-shows the favourite button.
        viewModel.word.observe(this@WordActivity, Observer { word ->
            val groupIds = viewModel.groupIds.value
            Timber.d("${groupIds?.size}")

            binding?.countText?.let { it.isVisible = true }

            viewModel.pronounceEvent.set(word.word)
            // The HTML that handleUrls builds from the definition, word and language name becomes
            // the page body.
            val html2 = NetworkUtils.handleUrls(word.def, word.word, viewModel.language.name)
            Timber.d("showDataOnViews: ${word.wordId}")
            // Only the app-wide default night mode is checked: MODE_NIGHT_YES gives white text,
            // any other mode gives black.
            val nightModeFlags = AppCompatDelegate.getDefaultNightMode()
            val color = if (nightModeFlags == AppCompatDelegate.MODE_NIGHT_YES) {
                "#FFF"
            } else {
                "#000"
            }
            // Wraps the body in a page whose style sets the chosen text colour and word wrapping,
            // and loads it with no base URL.
            binding?.detailWeb?.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\"> body { color: $color; word-wrap: break-word}</style></head><body>$html2</body></html>", "text/html", "UTF-8", null)
            // The fetch runs in lifecycleScope, so it is tied to this activity's lifecycle.
            lifecycleScope.launch {
                viewModel.fetchOxfordExamples(word.word)
            }

            binding?.btnFav?.show()
        })

    }

    override fun onDoubleTap() {
        Timber.d("onDoubleTap()")
    }

    /**
     * Direction codes come from SwipeGestureListener; by the log labels, 3 (left) goes to the next
     * word and 4 (right) to the previous one, and other codes are ignored.
     */
    override fun onSwipe(direction: Int) {
        when (direction) {
            3 -> {
                Timber.d("onSwipe() SWIPE_LEFT")
                onClickGoNext(null)
            }
            4 -> {
                Timber.d("onSwipe() SWIPE_RIGHT")
                onClickGoPrev(null)
            }
        }
    }

    /**
     * Adds Translate and Speak items to every text-selection action mode. Each reads the WebView's
     * current selection with JavaScript, whose result arrives as a JSON string, strips all double
     * quotes, then translates or speaks it. The mode is finished once the script is queued.
     */
    override fun onActionModeStarted(mode: ActionMode?) {
        Timber.d("onActionModeStarted()")
        val menu = mode?.menu
        menu?.add(getString(R.string.trans))?.setEnabled(true)?.setVisible(true)?.setOnMenuItemClickListener { item ->
            Timber.d("onActionModeStarted() $item")
            binding?.detailWeb?.evaluateJavascript("(function(){return window.getSelection().toString()})()") { value ->
                val html2 = value.replace("\"", "")
                Timber.d("setListener() $html2")
                val dialog = TranslateDialog.create(html2)
                dialog.show(supportFragmentManager, "transDialog")
            }
            mode?.finish()
            // Returning false leaves the click unconsumed for further handling.
            return@setOnMenuItemClickListener false
        }
        menu?.add(getString(R.string.speak))?.setEnabled(true)?.setVisible(true)?.setOnMenuItemClickListener { item ->
            Timber.d("onActionModeStarted() $item")
            binding?.detailWeb?.evaluateJavascript("(function(){return window.getSelection().toString()})()") { value ->
                val html2 = value.replace("\"", "")
                Timber.d("setListener() $html2")
                speakText(html2)
            }
            mode?.finish()
            return@setOnMenuItemClickListener false
        }
        super.onActionModeStarted(mode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult $resultCode")
        when (requestCode) {
            // A successful result stores the first recognised phrase in pronounceEvent; a
            // cancelled result or missing data stores an empty string.
            1233 -> {
                // Result of the speech recognizer
                var spokenText = ""
                if (resultCode == RESULT_OK) {
                    val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    spokenText = if (result != null) result[0] else ""
                }
                viewModel.pronounceEvent.set(spokenText)
            }
        }
    }

    /**
     * Outside widget launches, the result intent carries recentWords as a parcelable list and the
     * current group as JSON. Widget launches set no result, and the activity finishes either way.
     */
    override fun onBackPressed() {
        if (viewModel.detailType != DetailType.TYPE_WIDGET) {
            val intent = Intent(this@WordActivity, DrawerActivity::class.java)
            intent.putParcelableArrayListExtra("word_list", viewModel.recentWords as ArrayList<out Parcelable>)
            viewModel.currentGroup?.let {
                intent.putExtra("group", JsonHelper.getInstance().toJson(it))
            }
            setResult(RESULT_OK, intent)
        }

        finish()
    }

    override fun getTitleText(): String = getString(R.string.vocabulary)

    override fun getBackIconRes() = R.drawable.ic_back

    fun onClickClear(view: View) {
        Timber.d("onClickClear")
        viewModel.pronounceEvent.set("")
    }

    /**
     * Widget launches load a random word in place; otherwise the previous id wraps from first to
     * last. With ids [10, 20, 30] and current 10, the index is 0, prevId is -1 and becomes 2, so
     * 30 opens. An id missing from the list gives indexOf -1, prevId -2, so it also opens the
     * last.
     */
    fun onClickGoPrev(view: View?) {
        if (viewModel.detailType == DetailType.TYPE_WIDGET) {
            viewModel.loadRandomWord()
        } else {
            if (viewModel.groupIds.value.isNullOrEmpty()) return
            val intent = Intent(this@WordActivity, WordActivity::class.java)
            val index = viewModel.groupIds.value?.indexOf(viewModel.word.value?.wordId) ?: 0
            var prevId = index - 1
            if (prevId < 0) {
                prevId = (viewModel.groupIds.value?.size ?: 0) - 1
            }
            intent.putExtra("intent_word_id", viewModel.groupIds.value?.get(prevId))
            FirebaseAnalytics.getInstance(this).logEvent("prev_word", null)
            startActivity(intent)
        }
    }

    /**
     * Widget launches load a random word and return before logging. Otherwise the next id wraps
     * from last to first: with [10, 20, 30] and current 30, nextId 3 reaches the size 3 and
     * becomes 0, so 10 opens. A missing id gives index -1 and opens the first.
     */
    fun onClickGoNext(view: View?) {
        val intent = Intent(this@WordActivity, WordActivity::class.java)
        if (viewModel.detailType == DetailType.TYPE_WIDGET) {
            viewModel.loadRandomWord()
            return
        } else {
            if (viewModel.groupIds.value.isNullOrEmpty()) return
            val index = viewModel.groupIds.value?.indexOf(viewModel.word.value?.wordId) ?: 0
            var nextId = index + 1
            if (nextId >= (viewModel.groupIds.value?.size ?: 0)) {
                nextId = 0
            }
            intent.putExtra("intent_word_id", viewModel.groupIds.value?.get(nextId))
        }

        FirebaseAnalytics.getInstance(this).logEvent("next_word", null)
        startActivity(intent)
    }

    fun onClickRemoveError(view: View?) {
        Timber.d("onClickRemoveError")
        // Errors are only cleared after the user confirms; cancel does nothing.
        DialogUtils.showDialog(this, getString(R.string.empty), getString(R.string.warn_error), getString(R.string.ok), { dialog, _ ->
            viewModel.clearError()
            FirebaseAnalytics.getInstance(this@WordActivity).logEvent("remove_error", null)
            dialog.dismiss()
        }, getString(R.string.cancel), null)
    }

    /**
     * Needs a network: marks recording as started, opens speech input with the word's speak text,
     * and clears pronounceEvent; the recognised text arrives later in onActivityResult.
     */
    fun onClickRecord(view: View) {
        Timber.d("onClickRecord")
        if (NetworkUtils.isNetworkAvailable(this, true)) {
            FirebaseAnalytics.getInstance(this).logEvent("record", null)
            viewModel.isCompleted.value = true
            showGoogleSpeechInput(viewModel.word.value?.speak)
            viewModel.pronounceEvent.set("")
        }
    }

    fun onClickReport(view: View) {
        Timber.d("onClickReport")
        if (NetworkUtils.isNetworkAvailable(this, true)) {
            // The image report is sent only after confirmation and only when a network was
            // available when the dialog opened.
            DialogUtils.showDialog(this, getString(R.string.empty), getString(R.string.warn_image), getString(R.string.ok), { dialog, _ ->
                FirebaseAnalytics.getInstance(this@WordActivity).logEvent("report", null)
                viewModel.reportImage()
                dialog.dismiss()
            }, getString(R.string.cancel), null)
        }
    }

    /**
     * Expands the rewrite area and hides the counter, then after 300 ms focuses editText, shows
     * the keyboard and clears pronounceEvent, so focus moves only after the expanded view is
     * shown.
     */
    fun onClickRewrite(view: View) {
        Timber.d("onClickRewrite")
        FirebaseAnalytics.getInstance(this@WordActivity).logEvent("rewrite", null)
        viewModel.isExpanded.value = true
        binding?.countText?.let { it.isVisible = false }
        currentFocus?.clearFocus()
        binding?.editText?.postDelayed({
            binding?.editText?.requestFocus()
            ActivityHelper.showKeyboard(this)
            viewModel.pronounceEvent.set("")
        }, 300)
    }

    fun onClickSaveNote(view: View?) {
        Timber.d("onClickSaveNote ${viewModel.word.value?.mNote}")
        // Saving only happens for a non-empty note; a null or empty note changes nothing and shows
        // no message.
        if (!viewModel.word.value?.mNote.isNullOrEmpty()) {
            binding?.layoutMain?.let {
                Snackbar.make(it, getString(R.string.saved_note), Snackbar.LENGTH_SHORT)
                        .show()
            }
            viewModel.updateWord()
            FirebaseAnalytics.getInstance(this@WordActivity).logEvent("save_note", null)
        }
    }

    fun onClickSpeaker(view: View?) {
        Timber.d("onClickSpeaker")
        FirebaseAnalytics.getInstance(this@WordActivity).logEvent("speak_word", null)
        viewModel.word.value?.word?.let { speakText(it) }
    }

    /**
     * Undoes the rewrite and record states: restores the word into pronounceEvent, collapses the
     * area, shows the counter and hides the keyboard.
     */
    fun onClickHide(view: View) {
        Timber.d("onClickHide")
        viewModel.pronounceEvent.set(viewModel.word.value?.word)
        viewModel.isCompleted.value = false
        viewModel.isExpanded.value = false

        binding?.countText?.let { it.isVisible = true }

        ActivityHelper.hideKeyboard(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The swipe detector is built here, after super.onCreate; widget launches also log an
        // event and swap the navigation icon.
        gestureDetector = SwipeGestureListener(this, this)

        if (viewModel.detailType == DetailType.TYPE_WIDGET) {
            FirebaseAnalytics.getInstance(this).logEvent("widget_to_detail", null)
            setNavigationIcon(R.drawable.ic_shutdown)
        }
    }

    /**
     * Reloads this instance for a new word id, first collapsing the rewrite and record states;
     * intents without an id are ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("intent_word_id")) {
            val wordId = intent.getLongExtra("intent_word_id", 1)
            Timber.d("onNewIntent $wordId")
            viewModel.isExpanded.value = false
            viewModel.isCompleted.value = false
            viewModel.loadWordById(wordId)
        }
    }
}
