/*
 * Runs on each broadcast to build a word-of-the-day set and notify the user about it. It logs an
 * analytics event and stamps the current date and time, then on a background coroutine picks
 * random words, saves them as a Daily record, and posts a notification listing them. Tapping the
 * notification opens WoDActivity with DrawerActivity behind it. The notification is posted only
 * when both the word fetch and the insert report success; otherwise nothing is shown.
 */
package com.bean.edu.toefl.words.system.receiver

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.activity.wod.WoDActivity
import com.bean.edu.toefl.words.utils.DateUtils
import com.bean.edu.toefl.words.utils.NotificationHelper
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import org.koin.core.KoinComponent
import org.koin.core.get
import java.util.Calendar

class DailyReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved from Koin on first use, which happens inside the coroutine rather than on the
     * broadcast thread.
     */
    private val preferences: SharedPreferences by lazy { get() }
    private val repository: Repository by lazy { get() }
    /**
     * Holds the record built by the last broadcast; it is reassigned on every successful fetch.
     */
    private var daily: Daily? = null

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent("word_of_day", null)
        val date =
            DateUtils.formatDate(Calendar.getInstance().time, "dd:MM:yyyy")
        // "hh" is the 12-hour hour, so 14:05 is stored as 02:05.
        val time =
            DateUtils.formatDate(Calendar.getInstance().time, "hh:mm")
        Timber.d("onReceive() $date $time")
        GlobalScope.launch(Dispatchers.Default) {
            // The count is kept as a string preference; a null result falls back to 5 on the next
            // line.
            val numWords = preferences.getString("num_words_daily", "5")
            val result = repository.getRandomWords(numWords?.toInt() ?: 5)
            Timber.d("onReceive() $date $time getWords")
            if (result is DataResult.Success) {
                val ids = arrayListOf<Long>()
                result.data.forEach {
                    ids.add(it.wordId)
                }
                // Words are shown joined by a bullet, e.g. "abandon ● brief ● candid", as the
                // notification text.
                val title = result.data.joinToString(" \u25cf ") { it.word }
                // Id 0 is a placeholder and word ids are stored comma-joined, e.g. "12,40,7".
                daily = Daily(0, ids.joinToString(","), 0, date, time)
                val resultInsert = repository.insertDaily(daily!!)
                if (resultInsert is DataResult.Success) {
                    // The row id returned by the insert replaces the placeholder, so the activity
                    // receives the stored id.
                    daily?.id = resultInsert.data
                    Timber.d("onReceive() Id ${resultInsert.data}")
                    val intent = Intent(context, WoDActivity::class.java).apply {
                        putExtra("daily", daily)
                        putExtra("from_notification", true)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // The parent stack puts DrawerActivity under WoDActivity, so Back from the
                    // word screen lands on the main screen.
                    val stackBuilder = TaskStackBuilder.create(context.applicationContext).apply {
                        addParentStack(DrawerActivity::class.java)
                        addNextIntentWithParentStack(intent)
                    }
                    // With request code 0 and FLAG_UPDATE_CURRENT, a later daily reuses this
                    // pending intent and replaces its "daily" extra.
                    val pending =
                        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    // Cancelling id 10113 before showing it again leaves only one daily
                    // notification at a time.
                    NotificationHelper.cancelNotification(context, 10113)
                    val titleNoti = context.getString(R.string.notif_daily_title)
                    NotificationHelper.showNotification(
                        context,
                        10113,
                        pending,
                        R.mipmap.ic_launcher,
                        titleNoti,
                        title,
                        "10003",
                        "toeic_words"
                    )

                }
            }

        }


    }
}
