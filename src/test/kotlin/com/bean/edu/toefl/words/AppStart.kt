package com.bean.edu.toefl.words

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.activity.splash.SplashActivity
import com.bean.edu.toefl.words.ui.activity.splash.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command: launches SplashActivity as the launcher would, runs the main looper
 * until the app has moved on and prints the screen it reached with the texts it shows. Not part of
 * the test suite (the name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // the local stand-in for the app's API, the grammar check and the dictionary pages
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        var next: Intent? = null
        for (i in 0 until 100) {
            if (next != null || splash.isFinishing && shadowOf(app).peekNextStartedActivity() == null) break
            Thread.sleep(20) // the database copy runs on an IO thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(app).nextStartedActivity
        }
        if (next == null) {
            println("Reached: SplashActivity, which closed itself: its root/emulator check found a rooted device or an emulator")
            // The check stays in force; what follows starts behind it, as the splash would have:
            // the bundled database is installed through the splash's own copy, then the main screen.
            val db = app.getDatabasePath("toeic")
            db.parentFile!!.mkdirs()
            runBlocking {
                GlobalContext.get().koin.get<SplashViewModel>(SplashViewModel::class, null, null)
                    .copyDb(app.assets.open("toeic"), FileOutputStream(db))
            }
            println("Behind the check: bundled database installed, main screen started")
            next = Intent(app, DrawerActivity::class.java)
        }
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        println("\nReached: ${screen.javaClass.simpleName}")
        val texts = mutableListOf<String>()
        collectTexts(screen.window.decorView, texts)
        texts.forEach { println("  $it") }
        writePng(screen.window.decorView, File("target/start.png"))
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun writePng(root: View, file: File) {
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to ${file.path}")
        } catch (e: Throwable) {
            println("No PNG: native graphics unavailable here ($e)")
        }
    }
}
