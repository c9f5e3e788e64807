/*
 * Speaks one word aloud with TextToSpeech as a started service. onCreate builds the engine, whose
 * setup finishes later in onInit, and on Android O and above moves the service to the foreground
 * with a notification. onStartCommand stores the word from the intent and speaks it at once only
 * if the engine is already ready. Otherwise onInit speaks the stored word once setup succeeds and
 * US English is available. The ready flag links these two paths; if setup fails, a toast is shown
 * and later starts stay silent. onDestroy stops and shuts down the engine.
 */
package com.bean.edu.toefl.words.system.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.widget.Toast
import com.bean.edu.toefl.words.utils.NetworkUtils
import com.bean.edu.toefl.words.utils.NotificationHelper
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import java.util.Locale

class SpeechService : Service(), TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null
    /**
     * Formatted word from the last start command, read by speakWord.
     */
    private var word: String? = null
    /**
     * Set only in onInit, after the engine has accepted US English.
     */
    private var ready = false

    override fun onInit(status: Int) {
        Timber.d("onInit():$status")
        if (status == TextToSpeech.SUCCESS) {
            tts?.setSpeechRate(0.8f)
            val result = tts?.setLanguage(Locale.US)
            Timber.d("onInit():$result")
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // Covers the usual order, where onStartCommand stores the word before the engine
                // finishes setup.
                speakWord()
                ready = true
            }
        }
        // Reached when setup fails or the language data is missing or unsupported.
        if (!ready) Toast.makeText(baseContext, getString(R.string.text_not_supported), Toast.LENGTH_SHORT).show()

    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate():" + Thread.currentThread().name)
        // The check keeps a single engine for the service's lifetime.
        if (tts == null) tts = TextToSpeech(applicationContext, this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Started with startForegroundService (the widget), so the service must go foreground, with
            // the notification just posted (showNotification makes its channel first).
            startForeground(12345, NotificationHelper.showNotification(applicationContext, 12345, null, R.mipmap.ic_launcher, getString(R.string.app_name), getString(R.string.speech_word), "speed_notification", "speed_channel"))
        }

    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        word = intent.getStringExtra("word")
        // formatText is applied only to a non-null word; a missing extra leaves word null and
        // nothing is spoken.
        word = if (word != null) NetworkUtils.formatText(word!!) else null
        Timber.d("onStartCommand():$ready $word")
        if (ready) speakWord()
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        Timber.d("onDestroy():")
        tts?.stop()
        tts?.shutdown()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the foreground notification.
            stopForeground(true)
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        Timber.d("onBind():")
        return null
    }

    @Suppress("DEPRECATION")
    private fun speakWord() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        Timber.d("speak():$currentVolume")
        // A muted stream only triggers a warning; the word is still sent to the engine.
        if (currentVolume == 0) Toast.makeText(this, getString(R.string.volumn_alert), Toast.LENGTH_SHORT).show()

        val textToSpeech = word
        if (tts != null && !TextUtils.isEmpty(textToSpeech)) {
            try {
                val params = Bundle()
                params.putString("word", textToSpeech)
                FirebaseAnalytics.getInstance(baseContext).logEvent("speak_service", params)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val map = Bundle()
                    map.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, packageName)
                    // QUEUE_FLUSH drops any utterance still playing, so a new word interrupts the
                    // previous one.
                    tts?.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null, "UniqueID")
                } else {
                    // Older-API overload without an utterance id.
                    tts?.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
