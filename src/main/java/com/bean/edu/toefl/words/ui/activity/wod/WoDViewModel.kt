/*
 * Holds the current Daily and its words as LiveData, plus selectedIds, the ids of the words last
 * loaded. createDaily fetches five random words, saves them as a new Daily, then passes their ids
 * to loadWords. loadWords fetches the words and rebuilds selectedIds from the result. updateDaily
 * reloads the current Daily by id and writes it back as read. Each call sets loadingState to true
 * before its coroutine and to false once the repository answers, whether or not the call
 * succeeded.
 */
package com.bean.edu.toefl.words.ui.activity.wod

import androidx.lifecycle.MutableLiveData
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.utils.DateUtils
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar

class WoDViewModel(private val repository: Repository) : BaseViewModel() {

    val dailyLiveData = MutableLiveData<Daily>()//live data
    val wordsLiveData = MutableLiveData<List<Word>>()//live data
    val selectedIds = mutableListOf<Long>()

    init {
        // Starts empty, so observers get a list rather than null before any load.
        this.wordsLiveData.value = listOf()
    }

    fun createDaily() {
        Timber.d("createDaily")
        loadingState.value = true
        val dayMonthYear = DateUtils.formatDate(Calendar.getInstance().time, "dd:MM:yyyy")
        val hourMinute = DateUtils.formatDate(Calendar.getInstance().time, "HH:mm")
        launch {
            // five random words make up a new daily entry
            val result = repository.getRandomListWords(5)
            // Cleared before the result is checked, so an error also ends the loading state; on
            // error nothing else happens.
            loadingState.value = false
            if (result is DataResult.Success) {
                result.data.forEach {
                    selectedIds.add(it.wordId)
                }
                // Ids 4, 9 and 15 give allWord "4,9,15"; hasRead is 1 because the entry is shown
                // at once. dailyLiveData is left unchanged here.
                val daily = Daily(
                    allWord = selectedIds.joinToString(separator = ","),
                    hasRead = 1,
                    date = dayMonthYear,
                    time = hourMinute
                )
                repository.insertDaily(daily)
                // The Long ids become strings for loadWords, which then replaces selectedIds with
                // the ids of the words returned.
                loadWords(selectedIds.map { it.toString() })
            }
        }
    }

    fun loadWords(listIds: List<String>) {
        Timber.d("getWords " + JsonHelper.getInstance().toJson(listIds))
        loadingState.value = true
        launch {
            val result = repository.getWordsByListIds(listIds)
            loadingState.value = false
            if (result is DataResult.Success) {
                wordsLiveData.value = result.data
                // The ids of the shown words only, so a new entry's ids are not listed twice.
                selectedIds.clear()
                result.data.forEach {
                    selectedIds.add(it.wordId)
                }
            } else if (result is DataResult.Error) {
                // On error, wordsLiveData and selectedIds keep their previous values.
                Timber.d(result.exception.localizedMessage)
            }
        }

    }

    fun updateDaily() {
        Timber.d("updateDaily " + JsonHelper.getInstance().toJson(dailyLiveData.value?.id))
        loadingState.value = true
        launch {
            // Falls back to id 0 when no Daily is held.
            val result = repository.getDailyById(dailyLiveData.value?.id ?: 0)
            loadingState.value = false
            if (result is DataResult.Success) {
                val daily = result.data
                // Only this fetched entity is marked and saved; an error result leaves the stored
                // Daily as it was.
                daily.hasRead = 1
                repository.updateDaily(daily)
            }
        }
    }

}
