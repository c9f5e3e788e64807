/*
 * Loads saved sentences page by page, 30 rows each, picking the arrange or rewrite query from the
 * question type. Each load lowercases and de-duplicates question words, posts to the shared
 * LiveData whether the first page is empty, and turns exceptions into error results.
 */
package com.bean.edu.toefl.words.adapter.history

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.QuestionType
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence
import com.bean.edu.toefl.words.utils.JsonHelper
import timber.log.Timber
import java.util.Locale

class HistoryPagingSource(
    private val questionType: QuestionType?,
    private val repository: Repository,
    private val emptyHistory: MutableLiveData<Boolean>,
) : PagingSource<Int, Sentence>() {

    /**
     * Every refresh restarts at page 0, whatever the anchor position in state.
     */
    override fun getRefreshKey(state: PagingState<Int, Sentence>): Int? {
        Timber.d("getRefreshKey() $state")
        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Sentence> {
        return try {
            Timber.d("load() $questionType")
            // The key is a page index, so key 2 reads offset 60, rows 60 to 89.
            val page = params.key ?: 0
            // A null or any other question type falls back to the arrange query.
            val result = when(questionType) {
                QuestionType.TYPE_ARRANGE -> repository.getArrangePage(page * 30, 30)
                QuestionType.TYPE_REWRITE -> repository.getRewritePage(page * 30, 30)
                else -> repository.getArrangePage(page * 30, 30)
            }
            val list: MutableList<Sentence> = mutableListOf()
            // A non-success result gives an empty page rather than an error, which ends paging.
            if (result is DataResult.Success) {
                val list2 = result.data as List<Sentence>
                // Lowercase each question and drop repeated words
                list2.forEach {
                    // "The cat the dog" becomes "the cat dog"; a null question throws and the
                    // whole load returns an error.
                    it.question = it.question!!.lowercase(Locale.getDefault()).split(" ").distinctBy { word -> word }.joinToString(" ")
                }
                list.addAll(list2)
            }
            Timber.d("load(): " + JsonHelper.getInstance().toJson(result))
            // postValue lets this be set from a background thread.
            emptyHistory.postValue(page == 0 && list.isEmpty())
            val prevKey = if (page == 0) null else page - 1
            // A short but non-empty page still asks for one more page; only an empty page stops
            // loading.
            val nextKey = if (list.isNotEmpty()) page + 1 else null
            Timber.d("load(): $page ${list.size}")
            LoadResult.Page(
                data = list,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            Timber.d("load(): ${e.localizedMessage}")
            LoadResult.Error(e)
        }
    }
}
