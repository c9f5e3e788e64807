/*
 * Drives a home-screen widget that shows one random word. onUpdate fetches the word in a coroutine
 * and, for every instance of this provider, builds RemoteViews with the word, its formatted
 * definitions, its pronunciation, the favorite buttons and click intents. The mark, unmark and
 * speaker buttons broadcast back to this provider with custom actions. onReceive handles these:
 * mark and unmark rebuild the word from its JSON extra, set isFav and save it through
 * updateMarkView, while the speaker action starts SpeechService. The refresh button and the
 * repeating alarm share one update broadcast, which super.onReceive routes back to onUpdate.
 */
package com.bean.edu.toefl.words.ui.widget

import android.app.AlarmManager
import android.app.AlarmManager.RTC
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.getInstance
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.DetailType
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.system.services.SpeechService
import com.bean.edu.toefl.words.ui.activity.word.WordActivity
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.utils.QuestionFactory
import com.bean.edu.toefl.words.utils.StringUtils
import com.bean.edu.toeic.words.basic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get
import timber.log.Timber

/**
 * Implementation of home screen widget.
 */
class DailyWidgetProvider : AppWidgetProvider(), KoinComponent {

    // Resolved on first use, as in the receivers: the provider can be built before Koin starts.
    private val prefs: SharedPreferences by lazy { get() }
    private val wordRepo: Repository by lazy { get() }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Timber.d("onUpdate() ${JsonHelper.getInstance().toJson(appWidgetIds)}")
        // The repository call runs in a coroutine on the main dispatcher, so onUpdate returns
        // before any widget is redrawn.
        GlobalScope.launch(Dispatchers.Main) {
            val words = wordRepo.getRandomWords(1)
            // On any non-success result, nothing is redrawn and the widgets keep their last
            // content.
            if (words is DataResult.Success) {
                val word = words.data[0]
                Timber.d(word.word)

                val componentName = ComponentName(context, DailyWidgetProvider::class.java)
                // The ids are read again from the manager instead of using appWidgetIds, so every
                // instance shows the same word, including instances that were not part of this
                // request.
                val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
                for (widgetId in widgetIds) {
                    // word.def must be non-null here.
                    val meaning = QuestionFactory.formatDefinitions(word.def!!)

                    val views = RemoteViews(context.packageName, R.layout.layout_widget)

                    views.setTextViewText(R.id.widget_word, word.word)
                    views.setTextViewText(R.id.widget_meaning, meaning)

                    var spell = ""
                    if (StringUtils.hasText(word.speak)) spell = "(${word.speak})"
                    if (StringUtils.hasText(word.mType)) {
                        // Example: speak "ab" and mType "n" give "(ab) /n/". An mType of "n/v"
                        // already has a slash and gives "(ab) n/v". With no speak, the text starts
                        // with a space.
                        spell += if (word.mType?.contains("/") == true) " ${word.mType}" else " /${word.mType}/"
                    }
                    views.setTextViewText(R.id.widget_spell, spell)

                    /** Show favorite status of this word **/
                    if (word.isFav == 1) {
                        views.setViewVisibility(R.id.widget_btn_mark, GONE)
                        views.setViewVisibility(R.id.widget_btn_unmark, VISIBLE)
                    } else {
                        views.setViewVisibility(R.id.widget_btn_mark, VISIBLE)
                        views.setViewVisibility(R.id.widget_btn_unmark, GONE)
                    }

                    /** Handle click on show detail button event **/
                    val wordDetailIntent = Intent(context, WordActivity::class.java)
                    // With request code 0 and FLAG_UPDATE_CURRENT, every instance shares one
                    // PendingIntent whose extras hold the word from the latest pass.
                    wordDetailIntent.putExtra("intent_word_id", word.wordId)
                    wordDetailIntent.putExtra("word_from", DetailType.TYPE_WIDGET)
                    wordDetailIntent.flags = FLAG_ACTIVITY_NEW_TASK
                    // FLAG_IMMUTABLE is added only from API 23 (M), where it exists.
                    val detailIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.getActivity(
                            context,
                            0,
                            wordDetailIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    else
                        PendingIntent.getActivity(
                            context,
                            0,
                            wordDetailIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    views.setOnClickPendingIntent(R.id.widget_btn_detail, detailIntent)

                    /** Show refresh button event **/
                    val intent = Intent(context, DailyWidgetProvider::class.java)
                    // The standard update action makes AppWidgetProvider.onReceive call onUpdate
                    // again with the ids passed in the extra.
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                    val refreshPendingIntent =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.getBroadcast(
                            context,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        ) else PendingIntent.getBroadcast(
                            context,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )

                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // The intent matches the one from earlier updates, so cancel removes the
                    // previous alarm. A new alarm is set only if the interval is nonzero, so an
                    // interval of 0 leaves refresh off.
                    alarmManager.cancel(refreshPendingIntent)
                    /** Get refresh interval in minutes from preferences **/
                    val interval = prefs.getString("widget_interval", "5")?.toLong() ?: 0L
                    Timber.d("WidgetInterval $interval")
                    if (interval != 0L)
                        alarmManager.setInexactRepeating(
                            RTC,
                            System.currentTimeMillis() + interval * 60 * 1000,
                            interval * 60 * 1000,
                            refreshPendingIntent
                        )

                    // The refresh button sends the same broadcast as the alarm.
                    views.setOnClickPendingIntent(R.id.widget_btn_refresh, refreshPendingIntent)

                    /** Show speak button event **/
                    views.setOnClickPendingIntent(
                        R.id.widget_btn_speaker,
                        getPendingIntent(context, "com.bean.edu.toefl", word.word)
                    )

                    /** Handle on mark and unmark events **/
                    views.setOnClickPendingIntent(
                        R.id.widget_btn_mark,
                        getPendingIntent(context, "action_mark", JsonHelper.getInstance().toJson(word))
                    )
                    // Mark and unmark carry the whole word as JSON, including its old isFav.
                    // onReceive overwrites that flag, so the stale value does not matter. The two
                    // PendingIntents stay distinct because their actions differ.
                    views.setOnClickPendingIntent(
                        R.id.widget_btn_unmark,
                        getPendingIntent(context, "action_unmark", JsonHelper.getInstance().toJson(word))
                    )

                    /** Update current widget instance **/
                    appWidgetManager.updateAppWidget(widgetId, views)
                }
            }
        }
    }

    /**
     * Saves the word and, on success, shows a toast and partially updates every instance. Only the
     * two button visibilities change; the text and click intents stay as onUpdate set them.
     */
    private fun updateMarkView(context: Context, word: Word) {
        /** Update mark and unmark status of this word **/
        GlobalScope.launch(Dispatchers.Main) {
            when (wordRepo.updateWord(word)) {
                is DataResult.Success -> {
                    val componentName = ComponentName(context, DailyWidgetProvider::class.java)
                    val appWidgetManager = getInstance(context)
                    val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
                    val text =
                        if (word.isFav == 1) R.string.marked_word else R.string.unmarked_word
                    val toast = context.getString(text)
                    Toast.makeText(context, toast, LENGTH_SHORT).show()
                    for (widgetId in widgetIds) {
                        val views = RemoteViews(context.packageName, R.layout.layout_widget)

                        /** Show favorite status of this word **/
                        views.setViewVisibility(R.id.widget_btn_mark, if (word.isFav == 1) GONE else VISIBLE)
                        views.setViewVisibility(R.id.widget_btn_unmark, if (word.isFav == 1) VISIBLE else GONE)

                        /** Update current widget instance **/
                        appWidgetManager.partiallyUpdateAppWidget(widgetId, views)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Custom actions are handled first, and super.onReceive runs for every intent so that standard
     * widget broadcasts still reach onUpdate.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if ("action_unmark" == intent.action) {
            val w = intent.getStringExtra("word")
            var word = JsonHelper.getInstance().fromJson(w?:"", Word::class.java)
            Timber.d("onReceive() ${word.isFav}")
            // The flag is set rather than toggled, so a repeated tap on the same button saves the
            // same state.
            word.isFav = 0
            updateMarkView(context, word)
        }
        if ("action_mark" == intent.action) {
            val w = intent.getStringExtra("word")
            var word = JsonHelper.getInstance().fromJson(w?:"", Word::class.java)
            Timber.d("onReceive() ${word.isFav}")
            word.isFav = 1
            updateMarkView(context, word)
        }
        if ("com.bean.edu.toefl" == intent.action) {
            /** Start speech service **/
            val service = Intent(context, SpeechService::class.java)
            // For this action the word extra is the plain word text, not JSON, and it is passed on
            // under the same key.
            service.putExtra("word", intent.getStringExtra("word"))
            // From API 26 (O), a service started from a broadcast receiver has to go through
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service)
            } else {
                context.startService(service)
            }
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Speech still starts; the toast only warns that the music stream volume is zero.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
                Toast.makeText(
                    context,
                    context.getString(R.string.volumn_alert),
                    LENGTH_SHORT
                )
                    .show()
        }
        super.onReceive(context, intent)
    }

    companion object {
        /**
         * Each intent targets this provider with request code 0. Extras are not part of
         * PendingIntent matching, so there is one PendingIntent per action, and
         * FLAG_UPDATE_CURRENT replaces its word extra with the latest one.
         */
        private fun getPendingIntent(context: Context, action: String, word: String?): PendingIntent {
            val intent = Intent(context, DailyWidgetProvider::class.java)
            intent.action = action
            intent.putExtra("word", word)
            val flags: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            return PendingIntent.getBroadcast(context, 0, intent, flags)
        }
    }
}
