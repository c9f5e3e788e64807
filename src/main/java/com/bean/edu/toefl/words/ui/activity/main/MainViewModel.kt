/*
 * Holds the main screen's state as LiveData and ObservableField values and fills them from the
 * repository, the alarm scheduler, a bundled language list and an HTTP grammar check. The
 * constructor reads the default list type from preferences, seeds every list with an empty value,
 * loads the groups and starts a per-minute counter. Most public methods launch a coroutine that
 * raises loadingState, awaits a repository call and posts the data on success. Word and sentence
 * paging flows are cached in viewModelScope. selectDay sets which daily entries getSelectedDaily
 * and getDailyInMonth read.
 */
package com.bean.edu.toefl.words.ui.activity.main

import android.content.SharedPreferences
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bean.edu.toefl.words.models.Alphabet
import com.bean.edu.toefl.words.models.CheckGrammar
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.Filter
import com.bean.edu.toefl.words.models.Language
import com.bean.edu.toefl.words.models.ResultX
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.models.enums.QuestionType
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.repository.local.db.entity.Group
import com.bean.edu.toefl.words.repository.local.db.entity.Remind
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.utils.AlarmScheduler
import com.bean.edu.toefl.words.utils.DateUtils
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.viewmodel.BaseViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * prefs is a plain constructor parameter, so it is read only during init and not kept.
 */
class MainViewModel(
    prefs: SharedPreferences,
    private val repository: Repository,
    private val alarmHelper: AlarmScheduler
) : BaseViewModel() {
    /**
     * Starts as today; the two daily loaders format it into the key they pass to the repository.
     */
    var selectDay: CalendarDay
    val filterList = MutableLiveData<List<Filter>>()
    val languages = MutableLiveData<List<Language>>()
    val reminds = MutableLiveData<List<Remind>>()
    val alphabets = MutableLiveData<List<Alphabet>>()
    val grammarResults = MutableLiveData<List<ResultX>>()
    val selectedDailies = MutableLiveData<List<Daily>>()
    val dailiesInMonth = MutableLiveData<List<Daily>>()
    val daily = MutableLiveData<Daily>()
    val groups = MutableLiveData<List<Group>>()
    /**
     * Handed to repository.switchLanguage and set back to 0 once that call returns.
     */
    val switchCount = MutableLiveData(0)
    val loading = MutableLiveData<Boolean>()
    val searchText = MutableLiveData<String>()
    val listType = MutableLiveData<ListType>()
    val defaultListType = MutableLiveData<ListType>()
    val questionType = MutableLiveData<QuestionType>()
    private val languageIndex = MutableLiveData<Int>()
    val loadingWords = MutableLiveData(false)
    val feedbackText = ObservableField<String>("")
    val wordSearch = MutableLiveData<String>()
    val grammarInput = ObservableField<String>("")
    val wordLoaded = MutableLiveData(false)
    /**
     * Passed to both question pagers.
     */
    val rewriteFlag = MutableLiveData(false)
    private val letters = MutableLiveData<List<String>>()
    val selectedPosition = MutableLiveData<Int>()
    val wordsLoading = MutableLiveData<Boolean>()
    val remindLoading = MutableLiveData<Boolean>()
    val adsCounter = MutableLiveData(0)
    val showMean = MutableLiveData(false)
    /**
     * Holds the collector started by getDailyInMonth so a later call can cancel it.
     */
    private var monthJob: Job? = null

    init {
        // The preference stores a ListType ordinal, and TYPE_ALL's ordinal is used when the key is
        // missing; listType and defaultListType start from the same value.
        val defaultList = prefs.getInt("default_list", ListType.TYPE_ALL.ordinal)
        listType.value = ListType.values()[defaultList]
        defaultListType.value = ListType.values()[defaultList]
        selectDay = CalendarDay.today()
        // The loop adds one single-letter string for each code from 65 through 90, giving "ALL",
        // "A", "B" … "Z", 27 entries.
        val endAlphabet = 90
        val fullAlphabet = arrayListOf("ALL")
        for (i in 65..endAlphabet) {
            fullAlphabet += i.toChar().toString()
        }
        letters.value = fullAlphabet
        alphabets.value = ArrayList()
        selectedPosition.value = 0
        selectedDailies.value = listOf()
        dailiesInMonth.value = listOf()
        filterList.value = listOf()
        languages.value = listOf()
        groups.value = listOf()
        reminds.value = listOf()
        grammarResults.value = listOf()
        searchText.value = ""
        loading.value = false
        languageIndex.value = 0
        questionType.value = QuestionType.TYPE_ARRANGE
        // Called here so the group list starts loading as soon as the view model is created.
        getGroup()
        // Increments the counter once a minute
        launch {
            // The loop has no exit; it stops only when its coroutine is cancelled, which happens
            // at the delay.
            while (true) {
                Timber.d("AdsCounter ${adsCounter.value}")
                delay(1000 * 60)
                // 1000 * 60 ms is 60,000 ms, so three minutes after creation the value reads 3; a
                // null value counts as 0.
                adsCounter.value = (adsCounter.value ?: 0) + 1
            }
        }
    }

    private fun parseResult(result: String): List<ResultX>? {
        return try {
            val response = JsonHelper.getInstance()
                .fromJson(result, CheckGrammar::class.java)
            Timber.d("parserResult() ${JsonHelper.getInstance().toJson(response)}")
            // A reply that parses but lacks result or grammarCheck gives an empty list, which
            // checkGrammar posts as a check with no findings.
            response.result?.grammarCheck?.result ?: listOf()
        } catch (e: Exception) {
            Timber.d("parserResult() ${e.localizedMessage}")
            e.printStackTrace()
            // an unreadable reply is a failed check (null), not a text without mistakes
            null
        }
    }

    fun getGroup() {
        launch {
            loadingState.value = true
            val groups = repository.getAllGroup()
            // The loading flag is cleared before the per-group word lookups below, so those run
            // without it.
            loadingState.value = false
            when (groups) {
                is DataResult.Success -> {
                    for (g in groups.data)
                        // When this lookup is not a Success, the group keeps its wordList and done
                        // as they were.
                        when (val words = repository.getWordInGroup(g.id)) {
                            is DataResult.Success -> {
                                g.wordList = words.data.map { word -> word.wordId }
                                // done counts the group's words whose isFav is 1, e.g. 10 words
                                // with 4 favourited gives done = 4.
                                g.done = words.data.filter { word -> word.isFav == 1 }.size
                            }
                        }
                    // Posted once, after every group has been filled; a failed getAllGroup leaves
                    // groups unchanged.
                    this@MainViewModel.groups.value = groups.data
                    Timber.d("getGroup(): ${groups.data.size}")
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread: the whole stream is read, closed by use, and
     * parsed as a JSON array of Language objects.
     */
    fun getLanguages(inputStream: InputStream) {
        Timber.d("getLanguages()")
        try {
            val bufferSize = 1024 * 8
            val buffer =
                BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), bufferSize)
            val result = buffer.use { it.readText() }
            val rawLang = JSONArray(result)
            val parsedLang = mutableListOf<Language>()
            for (i in 0 until rawLang.length()) {
                val response = rawLang.getString(i)
                val language = JsonHelper.getInstance()
                    .fromJson(response, Language::class.java)
                // Only entries whose code equals the current language code are marked selected.
                language.isSelected = this.language.code == language.code
                parsedLang.add(language)
            }
            languages.value = parsedLang
            Timber.d("getLanguages() ${JsonHelper.getInstance().toJson(parsedLang)}")
        } catch (e: Exception) {
            Timber.d("getLanguages():${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    fun getRemind() {
        launch {
            loadingState.value = true
            val response = repository.getAllRemind()
            loadingState.value = false
            if (response is DataResult.Success) {
                this@MainViewModel.reminds.value = response.data
                // Each loaded reminder has its alarm re-synced: scheduled when mHasSelect is set,
                // cancelled otherwise.
                response.data.forEach { remind ->
                    if (remind.mHasSelect) alarmHelper.createAlarm(remind) else
                        alarmHelper.cancelAlarm(remind)
                }
            }
        }
    }


    fun getRewriteHistories(): Flow<PagingData<Sentence>> {
        Timber.d("getRewriteHistories()")
        loadingState.value = true
        // Caching in viewModelScope lets a new collector reuse already loaded pages instead of
        // starting the pager again.
        return repository.getQuestionPager(QuestionType.TYPE_REWRITE, rewriteFlag).cachedIn(viewModelScope)
    }

    fun getSelectedDaily() {
        loadingState.value = true
        // The key is day, month and four-digit year joined by colons, the layout getDailyInMonth's
        // pattern relies on.
        val day = DateUtils.formatDate(selectDay.date, "dd:MM:yyyy")
        launch {
            val dailies = repository.getDailyFlow(day)
            loadingState.value = false
            if (dailies is DataResult.Success)
                // One read per selection: the flow emits again on every write to the table.
                dailies.data.first().let {
                    Timber.d("getSelectedDaily() $day")
                    // A null emission keeps the previous selection.
                    if (it != null)
                        selectedDailies.value = it
                }
        }
    }

    fun getWordFromDb(): Flow<PagingData<Word>> {
        Timber.d("getWordFromDb: ${wordSearch.value}")
        // A non-empty wordSearch searches all words regardless of listType; otherwise the selected
        // list type is kept.
        val type =
            if (wordSearch.value.isNullOrEmpty()) listType.value else ListType.TYPE_ALL
        val search =
            if (wordSearch.value.isNullOrEmpty()) (if (searchText.value.isNullOrEmpty()) "" else searchText.value) else wordSearch.value
        // Cleared so the pager can fill alphabets for the new query.
        alphabets.value = ArrayList()
        return repository.getWordPager(search ?: "", type, wordLoaded, alphabets).cachedIn(viewModelScope)
    }

    /**
     * The result is null on an IOException and when the response fails to parse.
     */
    suspend fun runGrammarChecking() = withContext(Dispatchers.IO) {
        Timber.d("runGrammarChecking():${grammarInput.get()}")

        try {
            // The endpoint is read from the words.grammar.url system property, with a built-in
            // default.
            val url = URL(System.getProperty("words.grammar.url", "https://virtualwritingtutor.com/vwt-api/lemma/check-grammar"))
            val con: HttpURLConnection = url.openConnection() as HttpURLConnection
            con.requestMethod = "POST"
            con.doOutput = true
            con.setRequestProperty("Content-Type", "application/json")
            con.setRequestProperty("User-Agent", "PostmanRuntime/7.26.8")
            con.setRequestProperty("Connection", "keep-alive")
            con.setRequestProperty("Accept", "*/*")
            val jsonInputString = JSONObject()
            // org.json removes a key put with a null value, so the body carries only text.
            jsonInputString.put("vwtUserDetId", null)
            jsonInputString.put("text", grammarInput.get())
            val os: OutputStream = con.outputStream
            // use closes the output stream after writing, which finishes the request body before
            // the response is read.
            os.use {
                val input = jsonInputString.toString().toByteArray(charset("utf-8"))
                it.write(input, 0, input.size)
            }
            val reader = BufferedReader(InputStreamReader(con.inputStream, "utf-8"))
            val st = StringBuilder()
            // Each line is trimmed of leading and trailing characters at or below space and joined
            // with no separator, e.g. "{\"a\":" and "  1}" become "{\"a\":1}".
            reader.useLines { lines -> lines.forEach { line -> st.append(line.trim { it <= ' ' }) } }
            parseResult(st.toString())
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.d("runGrammarChecking():Crash: ${e.localizedMessage}")
            null
        }
    }

    fun sendFeedback(deviceId: String) {
        launch {
            loadingState.value = true
            // A null feedback text is sent as ""; the field is cleared after the call whatever its
            // outcome.
            repository.sendFeedback(feedbackText.get() ?: "", deviceId)
            loadingState.value = false
            feedbackText.set("")
        }
    }

    fun switchLanguage(lang: String) {
        launch {
            loadingState.value = true
            repository.switchLanguage(lang, switchCount)
            switchCount.value = 0
            loadingState.value = false
            // Both flags are raised only after the repository switch has returned.
            loadingWords.value = true
            remindLoading.value = true
        }
    }

    fun handleRemind(remind: Remind) {
        if (remind.mHasSelect) alarmHelper.createAlarm(remind) else
            alarmHelper.cancelAlarm(remind)
        updateRemind(remind)
    }

    fun updateHistory(sentence: Sentence) {
        launch {
            when (val result = repository.getSentenceById(sentence.id)) {
                is DataResult.Success -> {
                    // Marks the stored copy, not the passed sentence, with status 0; a failed
                    // lookup changes nothing.
                    result.data.status = 0
                    repository.updateSentence(result.data)
                }
            }
        }
    }

    fun updateRemind(remind: Remind) {
        Timber.d("updateRemind() ${JsonHelper.getInstance().toJson(remind)}")
        // The alarm is changed right away, before the database write is launched.
        if (remind.mHasSelect) alarmHelper.createAlarm(remind) else alarmHelper.cancelAlarm(remind)
        loadingState.value = true
        launch {
            repository.updateRemind(remind)
            loadingState.value = false
        }
    }

    fun updateWord(word: Word) {
        launch {
            loadingState.value = true
            val result = repository.updateWord(word)
            loadingState.value = false
            Timber.d("updateWord() ${JsonHelper.getInstance().toJson(result)}")
        }
    }

    fun checkGrammar() {
        launch {
            loadingState.value = true
            // runGrammarChecking already switches to Dispatchers.IO itself.
            val result = withContext(Dispatchers.IO) { runGrammarChecking() }
            Timber.d("checkGrammar() ${JsonHelper.getInstance().toJson(result)}")
            loadingState.value = false
            // A failed check keeps the previously shown results.
            if (result != null)
                grammarResults.value = result
        }
    }

    fun getArrangeHistories(): Flow<PagingData<Sentence>> {
        Timber.d("getArrangeHistories()")
        loadingState.value = true
        return repository.getQuestionPager(QuestionType.TYPE_ARRANGE, rewriteFlag).cachedIn(viewModelScope)
    }

    fun getDailyInMonth() {
        // One collector at a time: the previous month's stops when another month is loaded.
        monthJob?.cancel()
        monthJob = launch {
            // The pattern is the colon, the two-digit month and the four-digit year; with "%" in
            // front it matches the tail of every day key of that month.
            val day = DateUtils.formatDate(selectDay.date, ":MM:yyyy")
            loadingState.value = true
            val dailies = repository.getDailyFlow("%$day")
            loadingState.value = false
            if (dailies is DataResult.Success)
                // collect keeps posting each new emission until the next getDailyInMonth call
                // cancels this job.
                dailies.data.collect {
                    Timber.d("getDailyInMonth() $day")
                    if (it != null)
                        dailiesInMonth.value = it
                }
        }
    }

    fun getFilters() {
        // Rebuilt from the current searchText on each call; nothing else updates it.
        filterList.value = Filter.createFilters(searchText.value)
        Timber.d("getFilters() ${JsonHelper.getInstance().toJson(filterList.value)}")
    }
}
