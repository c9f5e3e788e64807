package com.bean.edu.toefl.words

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.bean.edu.toefl.words.repository.local.db.WordDb
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * What the tests share: the bundled database put where SplashActivity copies it (the app reads
 * it from there), and the clean-up between tests (BaseApp starts Koin anew for each test and
 * WordDb keeps its instance in a static field).
 */
object AppTestSupport {

    fun installBundledDatabase() {
        val target = RuntimeEnvironment.getApplication().getDatabasePath("toeic")
        target.parentFile!!.mkdirs()
        File("src/main/assets/toeic").copyTo(target, overwrite = true)
    }

    /** Opens the installed database straight, as the tests set up or read what the app stored. */
    fun db(block: (SQLiteDatabase) -> Unit) = SQLiteDatabase.openDatabase(
        RuntimeEnvironment.getApplication().getDatabasePath("toeic").path, null, SQLiteDatabase.OPEN_READWRITE).use(block)

    /** Runs the main looper for a while, letting Room's IO threads post their results back. */
    fun idle(millis: Long = 500) {
        for (i in 0 until 10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10))
        }
    }

    /** Runs the main looper until [done] holds (the network and Room answer on other threads). */
    fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 50) {
            if (done()) return
            idle(200)
        }
    }

    fun tearDown() {
        // AppCompat keeps the delegate of every activity a test started in a static set; a theme
        // change in a later test would recreate those screens too
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        stopKoin()
        WordDb.getInstance()?.close()
        WordDb.setInstance(null)
    }
}
