/*
 * Checks that the Koin container started by BaseApp resolves each injected type, and that the
 * instances behave as expected. Preferences write to words_shared, each DAO reads its table in the
 * bundled database, and WordDb and ThemeHelper come back as the same instance on each request.
 * BillingManager is built anew for each request. The local get() resolves a type by its class with
 * optional parameters; BillingManager is the only lookup here that passes one, an activity.
 */
package com.bean.edu.toefl.words.di

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.BaseApp
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.WordDb
import com.bean.edu.toefl.words.repository.local.db.dao.DailyDao
import com.bean.edu.toefl.words.repository.local.db.dao.GroupDao
import com.bean.edu.toefl.words.repository.local.db.dao.RemindDao
import com.bean.edu.toefl.words.repository.local.db.dao.SentenceDao
import com.bean.edu.toefl.words.repository.local.db.dao.WordDao
import com.bean.edu.toefl.words.repository.remote.ApiService
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel
import com.bean.edu.toefl.words.ui.activity.result.ResultViewModel
import com.bean.edu.toefl.words.ui.activity.splash.SplashViewModel
import com.bean.edu.toefl.words.ui.activity.wod.WoDViewModel
import com.bean.edu.toefl.words.ui.activity.word.WordViewModel
import com.bean.edu.toefl.words.utils.AlarmScheduler
import com.bean.edu.toefl.words.utils.BillingManager
import com.bean.edu.toefl.words.utils.ThemeHelper
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** BaseApp starts Koin with both modules; every type the screens inject resolves and works. */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    private val koin get() = GlobalContext.get().koin

    /**
     * reified T lets each call name only the type; params are wrapped by parametersOf for
     * definitions that take arguments.
     */
    private inline fun <reified T : Any> get(vararg params: Any): T =
        koin.get(T::class, null) { parametersOf(*params) }

    @Before
    fun setUp() = AppTestSupport.installBundledDatabase()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    @Test
    fun everyRegisteredTypeResolvesToAWorkingInstance() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApp)
        // commit() writes synchronously, so reading words_shared straight afterwards sees the
        // probe, which shows that the injected SharedPreferences is that file.
        get<SharedPreferences>().edit().putString("probe", "words").commit()
        assertEquals("words", RuntimeEnvironment.getApplication()
            .getSharedPreferences("words_shared", 0).getString("probe", null))
        val db = get<WordDb>()
        assertSame(db, get<WordDb>())
        // each DAO reaches its own table in the bundled database
        runBlocking {
            // The counts come from the bundled database: 34 words and 7 remind rows.
            assertEquals(34, get<WordDao>().countWords())
            assertEquals(7, get<RemindDao>().getAll().size)
            assertTrue(get<GroupDao>().getAll().size >= 2)
            assertTrue(get<SentenceDao>().getRandomSentences(3).size == 3)
        }
        // Compared by identity, so the injected DailyDao must be the very object the database
        // exposes.
        assertTrue(get<DailyDao>() === db.dailyDao)
        // Three interceptors are expected on the injected OkHttpClient.
        assertEquals(3, get<OkHttpClient>().interceptors.size)
        // ApiService, AlarmScheduler and Repository are only resolved, so the test fails only if
        // their definitions throw.
        get<ApiService>()
        get<AlarmScheduler>()
        assertSame(get<ThemeHelper>(), get<ThemeHelper>())
        get<Repository>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val billing = get<BillingManager>(activity)
        // Two requests with the same activity still give distinct BillingManager instances.
        assertNotSame(billing, get<BillingManager>(activity))
        // The ViewModels are fetched by KClass through the untyped get, so a definition that is
        // missing or fails to build stops the test here.
        listOf(SplashViewModel::class, MainViewModel::class, WordViewModel::class, ResultViewModel::class,
            WoDViewModel::class, PracticeViewModel::class).forEach { koin.get<Any>(it, null, null) }
    }
}
