/*
 * Base ViewModel that is also a coroutine scope on the main dispatcher, combining a supervisor job
 * with a handler that logs uncaught failures and resets loadingState. It reads the stored language
 * from preferences when it is constructed, and it cancels its coroutines when cleared.
 */
package com.bean.edu.toefl.words.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bean.edu.toefl.words.models.Language
import com.bean.edu.toefl.words.utils.JsonHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

open class BaseViewModel : ViewModel(), KoinComponent, CoroutineScope {

    private val exceptionHandler = ExceptionHandler()
    /**
     * With a supervisor job, a failing child coroutine does not cancel its siblings or the scope.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main + exceptionHandler
    /**
     * Resolved through Koin on first access, which happens in init below.
     */
    private val preferencesLazy: Lazy<SharedPreferences> = inject()
    protected val preferences : SharedPreferences
        get() = preferencesLazy.value

    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var language : Language

    init {
        val gson = JsonHelper.getInstance()
        val defLanguage = Language.createEnglish()
        // When "lang" is missing, the default English language is serialized to JSON and then
        // parsed back, so language is always set.
        val sLanguage = preferences.getString("lang", gson.toJson(defLanguage)) as String
        language = gson.fromJson(sLanguage, Language::class.java)
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d("onCleared()")
        // Cancels the shared job, which stops every coroutine still running in this scope.
        coroutineContext.cancel()
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception.localizedMessage ?: "")
            // Clears the loading flag after an uncaught failure so it does not stay true.
            loadingState.value = false
        }
    }
}
