/*
 * Builds a notification from a title and text, posts it under a caller-chosen id and returns the
 * built object. cancelNotification removes a posted notification by that same id. On Android 8.0
 * and later the channel is registered before posting, because a notification on an unregistered
 * channel is not shown there.
 */
package com.bean.edu.toefl.words.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bean.edu.toeic.words.basic.R
import timber.log.Timber

object NotificationHelper {

    fun showNotification(
        context: Context,
        id: Int,
        mNotificationPendingIntent: PendingIntent?,
        notificationId: Int,
        title: String,
        desc: String,
        channelId: String,
        channelName: String
    ): Notification {
        val mNotificationManager =  context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder = NotificationCompat.Builder(context, channelId)
        mBuilder.setContentIntent(mNotificationPendingIntent)
        mBuilder.setContentTitle(title)
        mBuilder.setContentText(desc)
        mBuilder.setColor(ContextCompat.getColor(context, R.color.main_toolbar))
        mBuilder.setSmallIcon(R.drawable.ic_book)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        // The expanded view shows the whole desc.
        bigTextStyle.bigText(desc)
        mBuilder.setStyle(bigTextStyle)
        mBuilder.setAutoCancel(true)
        // Channels exist only from API 26, and the builder's channel id has no effect below that.
        // Registering an id that already exists keeps the importance it was first given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mNotificationManager.createNotificationChannel(mChannel)
            mBuilder.setChannelId(channelId)
        }
        val notification = mBuilder.build()
        // Posting again with an id that is already shown replaces that notification instead of
        // adding a second one.
        mNotificationManager.notify(id, notification)
        Timber.d("create()")
        return notification
    }

    fun cancelNotification(context: Context, newsId: Int) {
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(newsId)
        Timber.d("cancel(): $newsId")
    }
}
