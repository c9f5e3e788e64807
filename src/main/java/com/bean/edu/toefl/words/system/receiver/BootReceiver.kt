/*
 * Restores reminder alarms after the device restarts: on BOOT_COMPLETED it loads all reminders
 * from Repository and asks AlarmScheduler to create an alarm for each one whose mHasSelect is
 * true. A "reboot" analytics event is logged for every broadcast, before the action is even
 * checked.
 */
package com.bean.edu.toefl.words.system.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.utils.AlarmScheduler
import com.bean.edu.toefl.words.utils.JsonHelper
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get
import timber.log.Timber

class BootReceiver : BroadcastReceiver(), KoinComponent {
    // Resolved on first use, as in DailyReceiver: the receiver can be built before Koin starts.
    private val remindRepo: Repository by lazy { get() }

    private val alarmScheduler: AlarmScheduler by lazy { get() }

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive() ${intent.action}")

        // Obtain the FirebaseAnalytics instance.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent("reboot", null)

        if (intent.action == null) return
        if (intent.action.equals("android.intent.action.BOOT_COMPLETED", true)) {
            // launch returns at once, so onReceive finishes before the repository call does; the
            // alarms are created later on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                // On Error nothing is scheduled and only the message is logged.
                when (val result = remindRepo.getAllRemind()) {
                    is DataResult.Success -> result.data.filter { it.mHasSelect }.forEach {
                        Timber.d("onReceive() ${JsonHelper.getInstance().toJson(it)}")
                        alarmScheduler.createAlarm(it)
                    }
                    is DataResult.Error -> Timber.d(result.message)
                }
            }
        }
    }
}
