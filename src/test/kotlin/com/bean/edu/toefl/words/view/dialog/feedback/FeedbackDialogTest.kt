/*
 * Robolectric tests that open the main DrawerActivity and open FeedbackDialog from the options
 * menu item action_feedback. They type into it, press its buttons, and check the requests
 * StandInServer logged under /api/feedback, the latest toast, and whether the dialog is still
 * added. Counts are taken before each action and compared after it, so requests already in the log
 * don't matter. One test skips the dialog and points the ApiService that AppModule builds at a
 * local socket that never replies, to count how often a timed-out feedback is posted.
 */
package com.bean.edu.toefl.words.view.dialog.feedback

import android.provider.Settings
import android.widget.EditText
import android.view.View
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.ui.MainScreen.start
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toeic.words.basic.R
import org.junit.After
import com.bean.edu.toefl.words.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** Feedback from the main screen's options menu to the API. */
@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var screen: DrawerActivity

    @Before
    fun setUp() {
        AppTestSupport.installBundledDatabase()
        StandInServer.start()
        // The request carries this fixed ANDROID_ID as its email field.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5d3f0a9c21b7e486")
        screen = start().get()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * Idling lets the menu click's fragment transaction commit, so the dialog can be found by its
     * feedbackFrag tag; the cast fails when nothing was shown.
     */
    private fun openFeedback(): FeedbackDialog {
        shadowOf(screen).clickMenuItem(R.id.action_feedback)
        AppTestSupport.idle()
        return screen.supportFragmentManager.findFragmentByTag("feedbackFrag") as FeedbackDialog
    }

    /**
     * requireView throws once the dialog has no view, so input can only be read while the dialog
     * is shown.
     */
    private val FeedbackDialog.input get() = requireView().findViewById<EditText>(R.id.input_text)!!

    private fun FeedbackDialog.press(button: Int) {
        requireView().findViewById<View>(button)!!.performClick()
        AppTestSupport.idle()
    }

    @Test
    fun typedTextAndDeviceIdReachTheServer() {
        val sent = StandInServer.received("/api/feedback").size
        val dialog = openFeedback()
        // The text mixes a non-ASCII letter, '+' and ':', and it must reach the server unchanged.
        dialog.input.setText("Grüße + thanks: the quiz skips a word")
        dialog.press(R.id.right_button)
        // Waits until there is one request more than before.
        AppTestSupport.idleUntil { StandInServer.received("/api/feedback").size > sent }
        assertEquals(
            mapOf("content" to "Grüße + thanks: the quiz skips a word", "email" to "5d3f0a9c21b7e486", "exam" to "toeic"),
            StandInServer.received("/api/feedback").last()
        )
        assertEquals(app.getString(R.string.thanks_fb), ShadowToast.getTextOfLatestToast())
        // Sending dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun feedbackWhoseReplyNeverComesIsPostedOnce() {
        // Reader threads increment it, hence the atomic counter.
        val posts = AtomicInteger()
        // Port 0 takes any free port on loopback. use closes the socket when the block ends, which
        // makes accept throw and ends the accept loop.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { server ->
            thread(isDaemon = true) {
                // reads each request and never answers
                while (true) {
                    val socket = try { server.accept() } catch (e: IOException) { break }
                    // Each connection gets its own reader, so a second connection from a retry is
                    // counted too.
                    thread(isDaemon = true) {
                        // Counts request lines; the sequence ends only when the client closes the
                        // connection.
                        socket.getInputStream().bufferedReader().lineSequence().forEach { if (it.startsWith("POST ")) posts.incrementAndGet() }
                    }
                }
            }
            // This is the app's client with a one-second read timeout, so the unanswered call
            // fails quickly.
            val client = AppModule.createOkHttpClient(app).newBuilder().readTimeout(1, TimeUnit.SECONDS).build()
            val api = AppModule.createApiService(client, "http://${server.inetAddress.hostAddress}:${server.localPort}/")
            assertThrows(SocketTimeoutException::class.java) { runBlocking { api.sendFeedback("hello", "5d3f0a9c21b7e486", "toeic") } }
            // Gives any retried request time to reach a reader before the count is read.
            Thread.sleep(300)
            // One POST is expected: a client that resent the call after the timeout would make
            // this two or more.
            assertEquals(1, posts.get())
        }
    }

    @Test
    fun emptyTextIsWarnedAndCancelClearsIt() {
        val sent = StandInServer.received("/api/feedback").size
        val dialog = openFeedback()
        // An empty field only warns; the dialog stays open and nothing is sent.
        dialog.press(R.id.right_button)
        assertEquals(app.getString(R.string.warn_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        dialog.input.setText("half a thought")
        // left_button cancels the dialog and dismisses it.
        dialog.press(R.id.left_button)
        assertFalse(dialog.isAdded)
        // A fresh dialog opens with an empty field, so the typed text was not kept.
        assertEquals("", openFeedback().input.text.toString())
        // Neither press sent a request.
        assertEquals(sent, StandInServer.received("/api/feedback").size)
    }
}
