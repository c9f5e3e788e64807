/*
 * Arms and clears weekly reminder alarms that broadcast to DailyReceiver. createAlarm works out
 * the next occurrence of the reminder's weekday, hour and minute, then registers an inexact repeat
 * every seven days. cancelAlarm rebuilds an identical PendingIntent to remove that alarm. Both
 * methods use the reminder's wod as the request code, so there is at most one alarm per wod value,
 * and reminders sharing a wod replace one another.
 */
package com.bean.edu.toefl.words.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bean.edu.toefl.words.repository.local.db.entity.Remind
import com.bean.edu.toefl.words.system.receiver.DailyReceiver
import java.util.Calendar
import timber.log.Timber

class AlarmScheduler(private val context: Context) {

    private val alarmManager: AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun createAlarm(remind: Remind) {
        Timber.d("createAlarm ${JsonHelper.getInstance().toJson(remind)}")
        // DAY_OF_WEEK is set within the current week, so the result may already be in the past.
        // Seconds and milliseconds are zeroed on both calendars, so a reminder for the current
        // minute is not before now and is scheduled without the 7-day shift.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, remind.wod)
            set(Calendar.HOUR_OF_DAY, remind.hour)
            set(Calendar.MINUTE, remind.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val currentCalendar = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Example: a Monday reminder created on a Wednesday lands on the Monday already passed, so
        // it moves forward to next Monday.
        if (calendar.before(currentCalendar)) {
            calendar.add(Calendar.DATE, 7)
        }

        val alarmIntent = Intent(
            context,
            DailyReceiver::class.java
        )

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(context, remind.wod, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, remind.wod, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        Timber.d("createAlarm $calendar")

        alarmManager.cancel(pendingIntent)
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis, // 设置第一次告警的时间,
            AlarmManager.INTERVAL_DAY * 7, // 往后没隔一段时间告警一次
            pendingIntent
        )
    }

    fun cancelAlarm(remind: Remind) {
        val alarmIntent = Intent(
            context,
            DailyReceiver::class.java
        )

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(context, remind.wod, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, remind.wod, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        alarmManager.cancel(pendingIntent)
    }



}
