/*
 * Builds a Repository directly, outside Koin, from the words_shared preferences, the bundled
 * database opened through WordDb.Companion, and an ApiService proxy. Each test calls repository
 * methods inside runBlocking and unwraps the DataResult.Success with rows(). The checks cover
 * marked words, practice sets and daily rows matched by date pattern.
 */
package com.bean.edu.toefl.words.repository

import android.app.Application
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.repository.local.db.WordDb
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.repository.remote.ApiService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Repository's rules that no screen test reaches, on the bundled database (src/main/assets/toeic)
 * copied into the databases folder as SplashActivity does, opened through WordDb.Companion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryTest {

    private lateinit var repository: Repository

    @Before
    fun setUp() {
        AppTestSupport.installBundledDatabase()
        val app = RuntimeEnvironment.getApplication()
        // A dynamic proxy implements ApiService with a handler that throws
        // IllegalStateException("offline") from every method.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> error("offline") } as ApiService
        // WordDb.Companion is a Java static field; from Kotlin that name means the nested class
        val companion = WordDb::class.java.getField("Companion").get(null) as WordDb.Companion
        repository = Repository(app.getSharedPreferences("words_shared", 0), companion.getDatabase(app), api)
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * Casts to Success, so any other result fails the test with a ClassCastException.
     */
    private fun <T> DataResult<T>.rows(): T = (this as DataResult.Success<T>).data

    @Test
    fun markedListAndItsIdsHoldOnlyMarkedWords() = runBlocking {
        val words = repository.getAllWordsPage("%", 0, 30).rows()
        // Marking the second word of the first page is the only change made, so exactly that word
        // is expected in both the marked page and the fav id list.
        repository.updateWord(words[1].apply { isFav = 1 })
        assertEquals(listOf("accurate"), repository.getMarkedWordsPage("%", 0, 30).rows().map { it.word })
        assertEquals(listOf(words[1].wordId), repository.getWordIdListByType(ListType.TYPE_FAV, "%").rows())
    }

    @Test
    fun aPracticeSetHoldsNoWordTwice() = runBlocking {
        // every word missed before: the review query gives a third, the top-up the rest of the 30
        AppTestSupport.db { it.execSQL("UPDATE words SET status = 1") }
        // Setting every word's status to 1 makes the whole table a review candidate; distinct() on
        // the ids shows that the 30 words returned contain no repeats.
        assertEquals(30, repository.getRandomListWords(30).rows().map { it.wordId }.distinct().size)
    }

    @Test
    fun dailyRecordsMatchByDayAndByMonthPattern() = runBlocking {
        listOf("05:03:2024", "17:03:2024", "02:04:2024").forEach {
            repository.insertDaily(Daily(0, "1,2,3", 0, it, "08:00"))
        }
        // "%:03:2024" matches 05:03 and 17:03 but not 02:04, giving 2; first() takes the flow's
        // first emission.
        assertEquals(2, repository.getDailyFlow("%:03:2024").rows().first().size)
        // A full date matches only that single row.
        assertEquals(listOf("17:03:2024"), repository.getDailyFlow("17:03:2024").rows().first().map { it.date })
    }
}
