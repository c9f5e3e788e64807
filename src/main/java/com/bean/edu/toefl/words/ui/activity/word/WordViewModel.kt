/*
 * Holds the state behind a single-word screen and fills it through the repository inside
 * coroutines started with launch. The word LiveData is the centre: loadWordById and loadRandomWord
 * set it, and the related-word, report, update and clear-error calls then read it, so those calls
 * only do their work once a word has been loaded. loadWordList fills groupIds from the list type
 * and searchQuery, and updateGroup saves currentGroup, which loadWordById sets.
 * fetchOxfordExamples runs on the IO dispatcher, so it publishes with postValue, while the
 * launch-based methods assign value directly.
 */
package com.bean.edu.toefl.words.ui.activity.word

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.DetailType
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.entity.Group
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.jsoup.Jsoup
import java.io.BufferedReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class WordViewModel(
    private val repository: Repository
) : BaseViewModel() {

    /**
     * Mutated in place by reportImage and clearError, so observers see those changes only when
     * value is reassigned.
     */
    val word = MutableLiveData<Word>()

    val isCompleted = MutableLiveData<Boolean>()
    val isExpanded = MutableLiveData<Boolean>()
    /**
     * Receives the text of each newly loaded word; init sets "" so it never starts out null.
     */
    val pronounceEvent = ObservableField<String>()
    var detailType = DetailType.TYPE_LIST
    /**
     * Starts empty and is replaced only on a successful load, so a failed load keeps the previous
     * list.
     */
    val groupIds = MutableLiveData<List<Long>?>()
    var currentGroup: Group? = null
    var searchQuery: String? = null
    val examples = MutableLiveData<List<String>>()
    val errorMessage = MutableLiveData<String>()
    val toast = MutableLiveData<String>()
    val relatedWords = MutableLiveData<List<Word>>()

    /**
     * Exposed as a read-only List; updateWord casts it back to ArrayList to append to it.
     */
    val recentWords: List<Word> = ArrayList()


    init {
        groupIds.value = emptyList()
        isCompleted.value = false
        isExpanded.value = false
        pronounceEvent.set("")
    }

    /**
     * Reads word when the coroutine runs, not when it is called; any result other than Success
     * clears relatedWords to an empty list.
     */
    private fun loadRelatedWords() {
        launch {
            val text = word.value?.word ?: ""
            val data = repository.getRelatedWords(text)
            relatedWords.value = if (data is DataResult.Success<*>) data.data as List<Word> else emptyList()
        }
    }


    fun loadWordById(wordId: Long) {
        Timber.d("getWordById() $wordId")
        launch {
            loadingState.value = true
            val data = repository.getWordById(wordId)
            // On failure word is left as it was, so related words load for the previously shown
            // word, or for "" if none was loaded.
            if (data !is DataResult.Success<*>) {
                loadRelatedWords()
                loadingState.value = false
                return@launch
            }
            word.value = data.data as Word
            pronounceEvent.set((data.data as Word).word)
            // A groupId of 0 skips the group lookup, so currentGroup keeps whatever it held
            // before.
            if ((data.data as Word).groupId == 0L) {
                loadRelatedWords()
                loadingState.value = false
                return@launch
            }
            val data2 = repository.getGroupById((data.data as Word).groupId)
            // A failed group lookup also leaves currentGroup unchanged.
            if (data2 is DataResult.Success<*>) {
                currentGroup = data2.data as Group
            }
            // Related words load on every exit path, after word has been set.
            loadRelatedWords()
            loadingState.value = false
        }
    }

    fun loadWordList(type: ListType?) {
        Timber.d("getWordListId()")
        launch {
            loadingState.value = true
            // "%%" matches every word when there is no search query
            val searchPhrase = searchQuery ?: "%%"
            val data = repository.getWordIdListByType(type, searchPhrase)
            // The loading flag is cleared before the result is checked, so it is reset on failure
            // as well.
            loadingState.value = false
            if (data is DataResult.Success<*>) {
                groupIds.value = data.data as List<Long>?
            }
        }
    }


    fun reportImage() {
        val word = word.value
        if (word != null) {
            launch {
                loadingState.value = true
                // The cleared flashcard is saved before the report of its text is sent.
                val flashcard = word.flashcard
                word.flashcard = null
                repository.updateWord(word)
                loadingState.value = false
                repository.reportImage(word.wordId, flashcard ?: "")
                // Sets mFlashCard to null on whatever word is held once the report returns.
                this@WordViewModel.word.value?.mFlashCard = null
            }
        }
    }

    fun updateGroup() {
        // With no current group it returns before touching loadingState.
        val group = currentGroup ?: return
        loadingState.value = true
        launch {
            val status = repository.updateGroup(group)
            loadingState.value = false
            Timber.d("updateGroup() " + JsonHelper.getInstance().toJson(status))
        }
    }


    fun updateWord() {
        loadingState.value = true
        // the edited word goes back to the caller with the result (onBackPressed)
        word.value?.let { if (it !in recentWords) (recentWords as ArrayList<Word>).add(it) }
        launch {
            // Requires a loaded word; a null word throws inside the coroutine.
            val data = repository.updateWord(word.value!!)
            loadingState.value = false
            Timber.d("updateWord() " + JsonHelper.getInstance().toJson(data))
        }
    }

    fun clearError() {
        launch {
            word.value?.mStatus = 0
            loadingState.value = true
            repository.updateWord(word.value!!)
            loadingState.value = false
            word.value = word.value
        }
    }

    /**
     * Clears examples first, so observers see an empty list while the page loads; any failure,
     * including a null word, is caught below and leaves the list empty.
     */
    suspend fun fetchOxfordExamples(word: String?) {
        withContext(Dispatchers.IO) {
            loadingState.postValue(true)
            examples.postValue(emptyList())
            try {
                val regex = "\\s".toRegex()
                // Whitespace becomes hyphens after lowercasing, for example "Give Up" turns into
                // "give-up".
                val wordFormatted = regex.replace(word!!.lowercase(Locale.getDefault()), "-")

                // The base address comes from the words.dictionary.url system property if it is
                // set, and the formatted word is appended as the last path segment.
                val fullUrl = (System.getProperty("words.dictionary.url", "https://www.oxfordlearnersdictionaries.com") + "/definition/english/%s").format(
                    wordFormatted
                )
                Timber.d("getMoreExamplesOxford() word " + word + " fullUrl " + fullUrl)
                val connection = URL(fullUrl).openConnection() as HttpURLConnection
                connection.connect()
                val stream = connection.inputStream
                val html = stream.bufferedReader().use(BufferedReader::readText)
                connection.disconnect()
                stream.close()
                // parse examples
                val document = Jsoup.parse(html)
                val listElements = document.select("ul.examples li")

                val listExamples: MutableList<String> = ArrayList()
                for (element in listElements) {
                    // A list item must contain the word, ignoring case, and at most 10 examples
                    // are kept; only the text of the first span.x inside the item is used.
                    if (element.text().contains(word, true) && listExamples.size < 10) {
                        val longest = element.select("span.x").first()?.text() ?: ""
                        // Sentences of 40 characters or fewer are dropped; a 35-character example
                        // is skipped even though it matches.
                        if (longest.length > 40) {
                            // underline the looked-up word inside the example
                            listExamples.add(
                                longest.replace(word, "<u>$word</u>", true)
                            )
                            Timber.d("getMoreExamplesOxford() " + element.text())
                        }
                    }
                }
                examples.postValue(listExamples.toList())
            } catch (e: Exception) {
                e.printStackTrace()
                examples.postValue(emptyList())
                Timber.d(e.localizedMessage)
            }
            // Reached after both the success path and the catch block.
            loadingState.postValue(false)
        }
    }

    fun loadRandomWord() {
        launch {
            loadingState.value = true
            // Requests one random word and uses the first element of the returned list.
            val data = repository.getRandomWords(1)
            loadingState.value = false
            if (data is DataResult.Success<*>) {
                word.value = (data.data as List<*>)[0] as Word
                pronounceEvent.set(((data.data as List<*>)[0] as Word).word)
                loadRelatedWords()
            }
        }
    }

}
