/*
 * Shows the words of a Daily, either one passed in the launching intent or a new one the view
 * model creates. setupPreCreate binds the view model and starts the word load, and setupContent
 * attaches a WordAdapter. Tapping an item opens WordActivity with the word id and the view model's
 * selectedIds. setupContent reads the binding set in setupPreCreate through a safe call, so if the
 * binding were still null the list would get no adapter.
 */
package com.bean.edu.toefl.words.ui.activity.wod

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bean.edu.toefl.words.base.BaseActivity
import com.bean.edu.toefl.words.databinding.ActivityWordofdayBinding
import com.bean.edu.toefl.words.models.enums.DetailType
import com.bean.edu.toefl.words.repository.local.db.entity.Daily
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.activity.word.WordActivity
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel

class WoDActivity : BaseActivity(), ItemCallback<Word> {

    /**
     * Created in setupContent; because the property is lateinit, calling toggleShowMean before
     * that throws.
     */
    private lateinit var wodAdapter: WordAdapter
    private val viewModel: WoDViewModel by viewModel()
    private var binding: ActivityWordofdayBinding? = null

    override fun getLayoutResId() = R.layout.activity_wordofday

    override fun getBackIconRes() = R.drawable.ic_back

    override fun getTitleText(): String = getString(R.string.wordofday)

    override fun setupPreCreate() {
        Timber.d("initData()")
        binding = getBinding() as ActivityWordofdayBinding
        binding?.model = viewModel
        if (intent.hasExtra("daily")) {
            val daily: Daily? = intent.getParcelableExtra("daily")
            Timber.d("initData() " + JsonHelper.getInstance().toJson(daily))
            // Set before updateDaily runs, because updateDaily reads the Daily's id from
            // dailyLiveData.
            viewModel.dailyLiveData.value = daily
            // A null daily does not equal 0, so no update is made for it.
            if (daily?.hasRead == 0) {
                viewModel.updateDaily()
            }
            // Splits the comma-separated id string, so "3,8,21" becomes ["3","8","21"]; a null
            // daily or a null allWord gives an empty list.
            viewModel.loadWords(viewModel.dailyLiveData.value?.allWord?.split(",")?.toList() ?: listOf())
        } else {
            // With no daily extra, the view model builds a fresh entry and loads its words.
            viewModel.createDaily()
        }
    }

    override fun setupContent() {
        Timber.d("initViews()")
        wodAdapter = WordAdapter(this)
        this.binding?.list?.adapter = wodAdapter
    }

    override fun setupData() {
        Timber.d("showDataOnViews()")
        FirebaseAnalytics.getInstance(this).logEvent("WoD", null)
        hideHomeButton()
    }

    override fun onItemChanged(item: Word) {
        Timber.d("onWordDetail() " + JsonHelper.getInstance().toJson(item))
        val intent = Intent(this, WordActivity::class.java)
        intent.putExtra("intent_word_id", item.wordId)
        intent.putExtra("word_from", DetailType.TYPE_DAILY)
        intent.putIntegerArrayListExtra("word_list", viewModel.selectedIds as ArrayList<Int>)
        startActivity(intent)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        Timber.d("onBackPressed()")
        // Reads the activity's own launch intent; the local intent declared below shadows it only
        // inside this block.
        if (intent.hasExtra("from_notification")) {
            val intent = Intent(this, DrawerActivity::class.java)
            intent.putExtra("from_notification", true)
            startActivity(intent)
        }
        // super is not called, so finish is what closes the screen on both paths.
        finish()
    }

    fun toggleShowMean(view: View) {
        Timber.d("toggleShowMean()")
        wodAdapter.showDetails = !wodAdapter.showDetails
        val bundleItem = Bundle()
        bundleItem.putBoolean("showMean", !wodAdapter.showDetails)
        FirebaseAnalytics.getInstance(this).logEvent("toggle_wod", bundleItem)
    }
}
