/*
 * Logs the localized message of a failed isModelDownloaded check and does nothing else.
 */
package com.bean.edu.toefl.words.translate

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * isModelDownloaded.onFailure
 */
object ModelDownloadErrorListener : OnFailureListener {

    override fun onFailure(e: Exception) {
        Timber.d("isModelDownloaded " + e.localizedMessage)
    }
}
