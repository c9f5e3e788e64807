/*
 * Holds the database copy step for the splash screen. copyDb moves the blocking stream copy off
 * the main thread and reports success as a Boolean instead of throwing.
 */
package com.bean.edu.toefl.words.ui.activity.splash

import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.viewmodel.BaseViewModel
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SplashViewModel(
    repository: Repository) : BaseViewModel()
{

    /** Whether the whole database was copied. */
    suspend fun copyDb(inputStream: InputStream, outputStream: OutputStream): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                Timber.d("CopyDB() " + Thread.currentThread().name)

                // use closes both streams whether the copy succeeds or throws, so a failed copy
                // does not leave the output file open.
                inputStream.use { inputUse ->
                    outputStream.use {
                        inputUse.copyTo(it)
                    }
                }
                inputStream.close()
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.d("CopyDB()::Error:" + e.localizedMessage)
                return@withContext false
            }

            Timber.d("CopyDB():onComplete")
            true
        }
    }
}
