/*
 * Loads Word rows page by page from the repository, using the list type to choose the query and a
 * pattern built from the keyword to filter it. Page keys are page indexes, and each load fetches
 * up to PAGE_SIZE rows starting at key × PAGE_SIZE. While loading, it records each word's first
 * letter and absolute list position in alphaList, and it reports an empty first page through
 * emptyWord.
 */
package com.bean.edu.toefl.words.adapter.word

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.bean.edu.toefl.words.models.Alphabet
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.ListType
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.utils.JsonHelper
import timber.log.Timber

/**
 * Rows per page; also used to turn a page index into an offset and absolute positions.
 */
private const val PAGE_SIZE = 30

class WordDataSource(private val keyword: String?,
                     private val listType: ListType?,
                     private val repository: Repository,
                     private val emptyWord: MutableLiveData<Boolean>,
                     private val alphaList: MutableLiveData<List<Alphabet>>) : PagingSource<Int, Word>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Word> {
        try {
            Timber.d("load() $listType $keyword")
            val currentPage = params.key ?: 0
            // The keyword gets a trailing "%" appended; when there is no keyword, "%%" is used
            // instead.
            val key = if (keyword != null) {
                "$keyword%"
            } else {
                "%%"
            }
            Timber.d("load() Key $key")
            //load words from database in offset
            val r = when (listType) {
                ListType.TYPE_ALL -> repository.getAllWordsPage(key, currentPage * PAGE_SIZE, PAGE_SIZE)
                ListType.TYPE_ERROR -> repository.getErrorWordsPage(key, currentPage * PAGE_SIZE, PAGE_SIZE)
                ListType.TYPE_FAV -> repository.getMarkedWordsPage(key, currentPage * PAGE_SIZE, PAGE_SIZE)
                else -> {
                    repository.getAllWordsPage(key, currentPage * PAGE_SIZE, PAGE_SIZE)
                }
            }
            val wordList : MutableList<Word> = mutableListOf()
            // A non-Success result is treated as an empty page, which ends paging.
            if (r is DataResult.Success)
                wordList.addAll(r.data)
            for (w in wordList) {
                //first letter of the word and its position in the whole list
                val wAlpha = w.word.trim { it <= ' ' }.substring(0, 1)
                // Absolute position: on page 2, index 5 gives 2 × 30 + 5 = 65.
                val position = currentPage * PAGE_SIZE + wordList.indexOf(w)
                val alphabet = Alphabet(wAlpha, position)
                Timber.d("load() $wAlpha ${JsonHelper.getInstance().toJson(alphabet)}")
                //get all alphabet of words
                alphaList.value?.let { it ->
                    if (!it.contains(alphabet)) {
                        (it as MutableList<Alphabet>).add(alphabet)
                        // The list is changed in place, so the value is reassigned to notify
                        // observers.
                        alphaList.value = alphaList.value
                    }
                }
            }
            //show empty word text
            emptyWord.postValue(currentPage == 0 && wordList.isEmpty())
            // A short but non-empty page still gets a next key, so one more load runs and returns
            // empty before paging stops.
            val nextKey = if (wordList.isEmpty()) null else currentPage + 1
            val prevKey = if (currentPage == 0) null else currentPage - 1
            Timber.d("load(): $currentPage ${wordList.size}")
            return LoadResult.Page(wordList, prevKey, nextKey)
        } catch (ex: Exception) {
            Timber.d("load(): ${ex.localizedMessage}")
            return LoadResult.Error(ex)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Word>): Int? {
        Timber.d("getRefreshKey() $state")
        // A refresh always restarts from the first page, whatever the current scroll position.
        return 0
    }
}
