/*
 * Wraps the app's word database, a remote API service and shared preferences, and returns their
 * results as DataResult values. Most methods make a single DAO or API call and pass the result on,
 * turning null counts or lists into 0 or an empty list. The two pager builders pass this
 * repository into their paging sources, so paging reads go back through it. Practice lists are
 * built from several queries in a row, with any shortfall filled by a final query. getRelatedWords
 * scrapes a dictionary web page, and switchLanguage rewrites local definitions page by page from
 * the API while posting percent progress.
 */
package com.bean.edu.toefl.words.repository

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bean.edu.toefl.words.adapter.history.HistoryPagingSource
import com.bean.edu.toefl.words.adapter.word.WordDataSource
import com.bean.edu.toefl.words.models.Alphabet
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.models.enums.PracticeType
import com.bean.edu.toefl.words.models.enums.QuestionType
import com.bean.edu.toefl.words.repository.local.db.WordDb
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.repository.local.db.entity.Group
import com.bean.edu.toefl.words.repository.local.db.entity.Remind
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.repository.remote.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.jsoup.Jsoup
import java.io.BufferedReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.Random

/**
 * Every call returns its failure as DataResult.Error instead of throwing. getRelatedWords is the
 * exception and always returns Success.
 */
class Repository(
    private val prefs: SharedPreferences,
    private val wordDb: WordDb,
    private val apiService: ApiService
) {


    /**
     * Forwards to the daily DAO's update and wraps the returned row count. A failure is logged
     * before it is returned as Error.
     */
    suspend fun updateDaily(
        daily: Daily
    ): DataResult<Int> {
        return try {

            val result = wordDb.getDailyDao().update(daily)

            // A null count from the DAO is reported as Success(0), so callers see no difference
            // between null and zero rows updated.
            DataResult.Success(result ?: 0)

        } catch (e: Exception) {

            Timber.d(e.localizedMessage)

            DataResult.Error(
                e
            )
        }
    }

    /**
     * Same pattern as updateDaily, except the returned count is logged and failures are not
     * logged.
     */
    suspend fun updateGroup(
        group: Group
    ): DataResult<Int> {
        return try {

            val result = wordDb.getGroupDao().update(group)

            Timber.d(result?.toString())

            DataResult.Success(result ?: 0)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    suspend fun updateRemind(
        remind: Remind
    ): DataResult<Int> {
        return try {

            val result = wordDb.getRemindDao().update(remind)

            DataResult.Success(result ?: 0)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    suspend fun updateSentence(
        sentence: Sentence
    ): DataResult<Int> {
        return try {

            val result = wordDb.getSentenceDao().update(sentence)

            DataResult.Success(result ?: 0)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    suspend fun updateWord(
        word: Word
    ): DataResult<Int> {
        return try {

            val result = wordDb.getWordDao().updateWord(word)

            DataResult.Success(result ?: 0)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }


    /**
     * Unlike getAllRemind, there is no fallback for a null list; whatever the DAO returns is
     * wrapped as it is.
     */
    suspend fun getAllGroup(
    ): DataResult<List<Group>> {
        return try {

            val result = wordDb.getGroupDao().getAll()

            DataResult.Success(result)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    suspend fun getAllRemind(
    ): DataResult<List<Remind>> {
        return try {

            val result = wordDb.getRemindDao().getAll()

            // A null list from the DAO becomes an empty list, so Success never carries null here.
            DataResult.Success(result ?: emptyList())

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }


    /**
     * page and size go straight to the DAO's search; how they become an offset and limit is
     * decided there.
     */
    suspend fun getAllWordsPage(
        text: String,
        page: Int,
        size: Int
    ): DataResult<List<Word>> {
        return try {

            val result = wordDb.getWordDao().searchWords(text, page, size)

            DataResult.Success(result)
        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    suspend fun getArrangePage(
        page: Int,
        size: Int
    ): DataResult<List<Sentence>> {
        return try {

            val result = wordDb.getSentenceDao().getArrangedSentences(page, size)

            DataResult.Success(result)
        } catch (e: Exception) {

            DataResult.Error(
                e
            )
        }
    }

    /**
     * Not suspending, because it only builds the Flow. The catch covers building it, not errors
     * raised later while the Flow is collected.
     */
    fun getDailyFlow(date: String): DataResult<Flow<List<Daily>>> {
        return try {

            val result = wordDb.getDailyDao().findByDate(date)

            DataResult.Success(result)

        } catch (e: Exception) {

            Timber.d(e.localizedMessage)

            DataResult.Error(e)

        }
    }

    suspend fun getDailyById(id: Long): DataResult<Daily> {
        return try {

            val result = wordDb.getDailyDao().getById(id)

            // The !! turns a missing row into a NullPointerException, which the catch returns as
            // Error.
            DataResult.Success(result!!)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    suspend fun getErrorWordsPage(
        term: String,
        page: Int,
        size: Int
    ): DataResult<List<Word>> {
        return try {

            val result = wordDb.getWordDao().searchErrorWords(term, page, size)

            DataResult.Success(result)
        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    /**
     * Unlike getDailyById, a missing group is returned as Success(null), not as Error.
     */
    suspend fun getGroupById(id: Long): DataResult<Group?> {
        return try {

            val result = wordDb.getGroupDao().getById(id)

            DataResult.Success(result)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    suspend fun getMarkedWordsPage(
        term: String,
        page: Int,
        size: Int
    ): DataResult<List<Word>> {
        return try {

            val result = wordDb.getWordDao().searchMarkedWords(term, page, size)

            DataResult.Success(result)
        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    /**
     * The Pager calls its factory for each new load generation, such as a refresh, and each call
     * makes a new HistoryPagingSource. That source gets the question type, this repository and the
     * empty LiveData. Pages hold 20 items with no placeholders, and nothing is loaded until the
     * returned Flow is collected.
     */
    fun getQuestionPager(
        type: QuestionType?,
        empty: MutableLiveData<Boolean>
    ):
            Flow<PagingData<Sentence>> {

        Timber.d("getQuestionFromLocalDb() ${empty.value}")

        val config = PagingConfig(

            pageSize = 20,

            enablePlaceholders = false

        )

        return Pager(config) {

            HistoryPagingSource(type, this, empty)

        }.flow
    }

    suspend fun getRandomListWords(count: Int): DataResult<List<Word>> {

        try {

            // The preference is stored as a string, with "1" as the default. A value that is not a
            // number makes toInt throw, and the outer catch returns that as Error.
            val value = prefs.getString("practice_prefer", "1") as String

            val type = value.toInt()

            Timber.d("getRandomListWords() type $type")


            val wordList = ArrayList<Word>()
            // Integer division, so for example count 10 gives 3 per batch. Preference 1 takes 3
            // new and 3 error words, then tops up 4; preference 2 takes 6 and 3, then tops up 1;
            // preference 3 takes 3 and 6, then tops up 1. A count below 3 gives 0, so every word
            // comes from the top-up.
            val listSize = count / 3

            // preference 2 doubles the first batch, preference 3 doubles the second
            val newWords = wordDb.getWordDao().getNewWords(

                when (type) {

                    2 -> {

                        listSize * 2

                    }

                    else -> {

                        listSize

                    }
                }
            )
            wordList.addAll(newWords)

            // The IDs are passed as strings to match the parameter type of the exclusion query.
            val tmpList = newWords.map {

                it.wordId.toString()

            }

            // second batch excludes the words already picked
            val oldWords = wordDb.getWordDao().getErrorWordsExcept(

                when (type) {

                    3 -> {

                        listSize * 2

                    }

                    else -> {

                        listSize

                    }
                }, tmpList
            )

            wordList.addAll(oldWords)


            Timber.d("getRandomListWords() wordList ${wordList.size}")

            // The first two queries may return fewer than asked, so this tops up with words not
            // picked yet to reach count.
            if (wordList.size < count) {

                // Both earlier batches are in the exclusion list, so the top-up skips every word
                // already gathered.
                val randomWords = wordDb.getWordDao().getWordsExcept(count - wordList.size, wordList.map { it.wordId.toString() })

                wordList.addAll(randomWords)
            }

            // shuffle
            wordList.shuffle()

            return DataResult.Success(wordList)

        } catch (e: Exception) {

            return DataResult.Error(e)

        }
    }

    /**
     * Fills the list from the new-words query or the random-words query, chosen by a coin flip,
     * then tops up from the random-words query.
     */
    suspend fun getRandomWords(count: Int): DataResult<List<Word>> {
        try {

            val wordList = ArrayList<Word>()

            // nextInt can be negative, and a negative odd value gives -1 here, not 1. Only even
            // values pick the new-words branch, so each branch is taken about half the time.
            if (Random().nextInt() % 2 == 0) {

                val words = wordDb.getWordDao().getNewWords(count)

                wordList.addAll(words)

            } else {

                val words = wordDb.getWordDao().getRandomWords(count)

                wordList.addAll(words)

            }

            // Any shortfall is topped up from the random-words query. Unlike getRandomListWords,
            // the result is not shuffled.
            if (wordList.size < count) {

                val randomWords = wordDb.getWordDao().getRandomWords(count - wordList.size)

                wordList.addAll(randomWords)

            }

            return DataResult.Success(wordList)

        } catch (e: Exception) {

            return DataResult.Error(e)

        }
    }

    /**
     * Runs on the IO dispatcher because the connection and the page read below block the thread.
     */
    suspend fun getRelatedWords(
        text: String
    ): DataResult<List<Word>> = withContext(
        Dispatchers.IO
    ) {

        // Declared outside the try, so words found before an exception are still returned in the
        // Success.
        val relatedWords = ArrayList<Word>()

        try {

            // The base URL comes from the words.dictionary.url system property when it is set. The
            // text is lowercased with Locale.ROOT, so device locale has no effect, and each
            // whitespace character becomes a hyphen: "Look Up" becomes
            // "/definition/english/look-up".
            val formattedText = String.format(
                System.getProperty("words.dictionary.url", "https://www.oxfordlearnersdictionaries.com") + "/definition/english/%s",
                text.lowercase(Locale.ROOT).replace(Regex("""\s"""), "-").trim()
            )

            Timber.d("getRelatedWords()  $formattedText $text")

            val url = URL(formattedText)

            val urlConnection: HttpURLConnection = url.openConnection() as HttpURLConnection

            urlConnection.connect()

            val inputStream = urlConnection.inputStream

            // For HTTP error statuses, HttpURLConnection throws when the input stream is read.
            // That lands in the catch, and the result is a Success holding whatever was gathered
            // before.
            val html = inputStream.bufferedReader().use(BufferedReader::readText)

            urlConnection.disconnect()

            inputStream.close()

            // Picks the list items in the page's nearby-entries block; each item is expected to
            // hold one related headword.
            val elements = Jsoup.parse(html).select(
                "div.responsive_row.nearby ul.list-col li"
            )

            for (element in elements) {

                // Elements named pos are removed first, so their text cannot end up in the
                // headword read next.
                element.select("pos").remove()

                // The item is parsed again, and the text of the first data.hwd inside a link is
                // taken. An item with no such element gives an empty string.
                val relatedText =

                    Jsoup.parse(element.outerHtml()).select("a data.hwd").first()?.text()?.trim() ?: ""

                Timber.d("getRelatedWords() Relate: $relatedText")

                // An exact, case-sensitive match against the original text, so the queried word is
                // left out only when the page spells it the same way.
                if (relatedText != text) {

                    // A word found in the local database is added with its stored fields.
                    // Otherwise a new Word is built that carries only the headword text.
                    val mWord1 = wordDb.getWordDao().getWordByText(relatedText)

                    if (mWord1 != null) {

                        relatedWords.add(mWord1)

                    } else {

                        relatedWords.add(
                            Word(

                                word = relatedText

                            )
                        )

                    }
                }
            }

        } catch (
            e: Exception
        ) {

            e.printStackTrace()


            Timber.d(e.localizedMessage)
        }

        return@withContext DataResult.Success(
            relatedWords
        )
    }

    suspend fun getRewritePage(
        page: Int,
        size: Int
    ): DataResult<List<Sentence>> {
        return try {

            val result = wordDb.getSentenceDao().getRewrittenSentences(page, size)

            DataResult.Success(result)

        } catch (e: Exception) {

            DataResult.Error(e)
        }

    }

    suspend fun getSentenceById(id: Long): DataResult<Sentence> {
        return try {

            val result = wordDb.getSentenceDao().getById(id)

            // As in getDailyById, a missing row becomes a NullPointerException and is returned as
            // Error.
            DataResult.Success(result!!)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    suspend fun getSentenceByWordId(id: Long): DataResult<List<String>> {
        return try {

            val result = wordDb.getSentenceDao().getQuestionsByWordId(id)

            DataResult.Success(result)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    /**
     * Only TYPE_EXERCISE makes the first fetch. Any other type starts with an empty list, so the
     * fill-up step fetches all count sentences. Each sentence's word field is set from its word's
     * text, or to "" when no word row matches, with one word lookup per sentence.
     */
    suspend fun getSentenceQuestion(count: Int, type: PracticeType): DataResult<List<Sentence>> {
        try {

            val result = ArrayList<Sentence>()

            if (type == PracticeType.TYPE_EXERCISE) {

                val newWords = wordDb.getSentenceDao().getRandomSentences(count)

                for (sentence in newWords) {

                    val word =

                        wordDb.getWordDao().getWordById(sentence.wordId)

                    sentence.word =

                        word?.word ?: ""

                    result.add(sentence)

                }
            }

            // The fill-up's random query does not exclude sentences already picked.
            if (result.size < count) {

                val sentences = wordDb.getSentenceDao().getRandomSentences(count - result.size)

                for (sentence in sentences) {

                    val word =

                        wordDb.getWordDao().getWordById(sentence.wordId)

                    sentence.word =

                        word?.word ?: ""

                    result.add(sentence)

                }
            }

            return DataResult.Success(result)

        } catch (e: Exception) {

            return DataResult.Error(e)

        }
    }

    /**
     * A missing word becomes Error(Throwable("No value")), so Success here never holds null
     * despite the nullable type.
     */
    suspend fun getWordById(id: Long): DataResult<Word?> {
        return try {

            val result = wordDb.getWordDao().getWordById(id)

            if (result == null) {

                DataResult.Error(Throwable("No value"))

            } else {

                DataResult.Success(result)

            }
        } catch (e: Exception) {

            Timber.d(e.localizedMessage)

            DataResult.Error(e)

        }
    }

    /**
     * Works like getQuestionPager. Each WordDataSource gets the search text, list type, this
     * repository and the two LiveData objects it reports into.
     */
    fun getWordPager(
        text: String?,
        type: ListType?,
        empty: MutableLiveData<Boolean>,
        alphaList: MutableLiveData<List<Alphabet>>
    ): Flow<PagingData<Word>> {

        Timber.d("getWordFromLocalDb() $text ${empty.value}")

        val config = PagingConfig(

            pageSize = 20,

            enablePlaceholders = false

        )

        return Pager(config) {

            WordDataSource(text, type, this, empty, alphaList)

        }.flow
    }

    suspend fun getWordInGroup(id: Long): DataResult<List<Word>> {
        return try {

            val result = wordDb.getWordDao().getWordsByGroupId(id)

            DataResult.Success(result)

        } catch (e: Exception) {

            Timber.d(e.localizedMessage)

            DataResult.Error(e)
        }
    }

    /**
     * A null type, or any type other than the three named, falls back to the same text-ID query as
     * TYPE_ALL.
     */
    suspend fun getWordIdListByType(type: ListType?, text: String): DataResult<List<Long>> {
        return try {

            val result = when (type) {

                ListType.TYPE_ALL -> {

                    wordDb.getWordDao().getIdsByText(text)

                }

                ListType.TYPE_FAV -> {

                    wordDb.getWordDao().getMarkedIds(text)

                }

                ListType.TYPE_ERROR -> {

                    wordDb.getWordDao().getErrorIds(text)

                }

                else -> {

                    wordDb.getWordDao().getIdsByText(text)

                }
            }


            // A null ID list from the DAO becomes an empty list.
            DataResult.Success(result ?: emptyList())

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    /**
     * The IDs are strings, as in the exclusion lists built by getRandomListWords.
     */
    suspend fun getWordsByListIds(items: List<String>): DataResult<List<Word>> {
        return try {

            val result = wordDb.getWordDao().getWordsByIds(items)

            DataResult.Success(result)

        } catch (e: Exception) {

            DataResult.Error(e)
        }
    }

    suspend fun insertDaily(
        daily: Daily
    ): DataResult<Long> {
        return try {

            val result = wordDb.getDailyDao().insert(daily)

            // A null row ID from the DAO is reported as 0L.
            DataResult.Success(result ?: 0L)

        } catch (e: Exception) {

            DataResult.Error(
                e
            )
        }
    }

    /**
     * Sends the ID, text and exam to the API's error report and wraps whatever the call returns.
     * exam defaults to "toeic".
     */
    suspend fun reportImage(id: Long, text: String, exam: String = "toeic"): DataResult<Any> {
        return try {

            val response = apiService.reportError(id, text, exam)

            DataResult.Success(response)

        } catch (e: Exception) {

            Timber.d("Error : ${e.localizedMessage}")

            DataResult.Error(

                e

            )
        }
    }

    suspend fun sendFeedback(
        content: String,
        email: String
    ): DataResult<Any> {
        return try {

            // The exam value is fixed to "toeic" here; unlike reportImage, callers cannot change
            // it.
            val response = apiService.sendFeedback(content, email, "toeic")

            DataResult.Success(response)

        } catch (e: Exception) {

            Timber.d("Error : ${e.localizedMessage}")

            DataResult.Error(

                e

            )
        }
    }

    /**
     * Counts the local words, then requests remote pages of 100 in order, using i / 100 as the
     * page index. Each returned word with a non-empty definition overwrites the local definition
     * with the same wordId.
     */
    suspend fun switchLanguage(
        language: String,
        progress: MutableLiveData<Int>,
        exam: String = "toeic"
    ): DataResult<Any> {
        return withContext(
            Dispatchers.IO
        ) {

            try {

                val pageSize = 100

                val countWords = wordDb.getWordDao().countWords()

                Timber.d("switchLanguage totalWord $countWords $exam")

                // With 250 words, i takes the values 0, 100 and 200, asking for pages 0, 1 and 2.
                // With 0 words the loop does not run, no progress is posted and the result is
                // Success("ok").
                for (i in 0 until countWords step pageSize) {

                    val response = apiService.fetchWords(

                        language,

                        exam,

                        i / pageSize,

                        pageSize

                    )

                    Timber.d("switchLanguage Size: ${(response.data as List<Word>).size} ${i / pageSize} $pageSize")

                    for (any in (response.data as List<Word>)) {

                        // TextUtils.isEmpty is true for both null and "", so such words keep their
                        // current local definition.
                        if (TextUtils.isEmpty(any.def)) {

                            continue

                        }

                        Timber.d("switchLanguage Word : ${any.wordId} ${any.word}")

                        wordDb.getWordDao().updateDefById(any.def ?: "", any.wordId)

                    }

                    // postValue is used because this runs on an IO thread. The percent is (i +
                    // words on this page) * 100 / count: with 250 words and full pages it reads
                    // 40, 80 and then 100 once a last page of 50 arrives.
                    progress.postValue(

                        (i + (response.data as List<Word>).size).times(

                            100f

                        )

                            .div(

                                countWords

                            )

                            .toInt()

                    )
                }

                DataResult.Success(

                    "ok"

                )
            } catch (e: Exception) {

                Timber.d("Error : ${e.localizedMessage}")

                DataResult.Error(

                    e

                )
            }
        }
    }
}
