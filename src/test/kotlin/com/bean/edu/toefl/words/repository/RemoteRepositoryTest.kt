package com.bean.edu.toefl.words.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bean.edu.toefl.words.di.AppModule
import com.bean.edu.toefl.words.models.Result2
import com.bean.edu.toefl.words.repository.local.db.WordDb
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.io.File

/**
 * Repository's network calls through the app's own client (AppModule's OkHttp with its interceptors,
 * values encrypted by AesCipher) against the stand-in server, on the bundled database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteRepositoryTest {

    @After
    fun tearDown() {
        WordDb.getInstance()?.close()
        WordDb.setInstance(null)
    }

    @Test
    fun definitionsFeedbackAndRelatedWordsGoThroughTheServer() = runBlocking {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val target = app.getDatabasePath("toeic")
        target.parentFile!!.mkdirs()
        File("src/main/assets/toeic").copyTo(target, overwrite = true)
        val companion = WordDb::class.java.getField("Companion").get(null) as WordDb.Companion
        val api = AppModule.createApiService(AppModule.createOkHttpClient(app), System.getProperty("words.api.url")!!)
        val repository = Repository(app.getSharedPreferences("words_shared", 0), companion.getDatabase(app), api)

        val progress = MutableLiveData<Int>()
        assertTrue(repository.switchLanguage("vietnamese", progress) is Result2.Success)
        val abandon = (repository.getWordById(1) as Result2.Success).data!!
        assertTrue(abandon.def!!.startsWith("<strong>&nbsp;&nbsp;&nbsp;✦ bỏ rơi, rời bỏ</strong>"))

        assertTrue(repository.sendFeedback("Grüße + thanks", "android-id") is Result2.Success)
        assertEquals(
            mapOf("content" to "Grüße + thanks", "email" to "android-id", "exam" to "toeic"),
            StandInServer.received("/api/feedback").last()
        )

        val related = (repository.getRelatedWords("budget") as Result2.Success).data
        assertEquals(listOf("brochure", "candidate", "budgetary"), related.map { it.word })
        assertEquals(listOf(5L, 7L, 0L), related.map { it.wordId })
    }
}
