package com.bean.edu.toefl.words.translate

import com.google.android.gms.tasks.OnFailureListener
import n.a.a.a

/**
 * isModelDownloaded.onFailure
 */
object ModelDownloadErrorListener : OnFailureListener {

    /**
     * A failed check is only logged; the user sees nothing.
     */
    override fun onFailure(e: Exception) {
        a.a.a("isModelDownloaded " + e.localizedMessage)
    }
}
