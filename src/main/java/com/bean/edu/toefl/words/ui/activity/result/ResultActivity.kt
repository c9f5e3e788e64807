/*
 * Shows the score of a finished practice. It reads the practice type and the question list from
 * the launching intent into ResultViewModel, derives the correct, unanswered and wrong counts from
 * the questions, and sets the progress view to the correct percentage. The view model is bound as
 * the layout's presenter, and the result list gets a ResultAdapter.
 */
package com.bean.edu.toefl.words.ui.activity.result

import android.text.TextUtils
import com.bean.edu.toefl.words.base.BaseActivity
import com.bean.edu.toefl.words.databinding.ActivityResultBinding
import com.bean.edu.toefl.words.models.enums.PracticeType
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Result Screen
 */

class ResultActivity : BaseActivity() {

    private val layoutRes = R.layout.activity_result
    override fun getLayoutResId() = layoutRes

    private val iconRes = R.drawable.ic_back
    override fun getBackIconRes() = iconRes

    override fun getTitleText() = getString(R.string.result)

    private var binding: ActivityResultBinding? = null
    private val resultModel by viewModel<ResultViewModel>()

    override fun setupPreCreate() {
        Timber.d("initData()")

        // The presenter is bound before the intent check, so the layout gets its view model even
        // when there is no intent.
        binding = getBinding() as ActivityResultBinding
        binding?.presenter = resultModel
        if (intent == null)
            return
        with(resultModel) {
            // The intent must carry a PracticeType under "test_mode", because the non-null cast
            // fails when it is missing.
            practiceType.setValue(intent.getSerializableExtra("test_mode") as PracticeType)
            Timber.d("initData() " + practiceType.value)

            if (intent.hasExtra("question_list")) {
                questions.setValue(intent.getParcelableArrayListExtra("question_list"))
            }
            Timber.d("initData() " + JsonHelper.getInstance().toJson(questions.value))
            questions.value?.let {
                // Example: 10 questions, 6 with status 0 and 1 with an empty mUserAnswer, give
                // correctCount 6, totalCount 1 and wrongCount 10 - 1 - 6 = 3.
                correctCount.setValue(it.filter { it.status == 0 }.size)

                totalCount.setValue(it.filter { TextUtils.isEmpty(it.mUserAnswer) }.size)

                wrongCount.setValue(it.size - (totalCount.value ?: 0) - (correctCount.value ?: 0))

                // An empty list shows 0 instead of dividing by zero, and 6 correct out of 10 shows
                // 60.
                binding?.progressView?.setValue(if (it.isEmpty()) 0f else (correctCount.value ?: 0) * 100f / it.size)
            }
        }
    }

    override fun setupContent() {
        Timber.d("initViews()")
        binding?.resultList?.adapter = ResultAdapter()
    }

    override fun setupListeners() {

    }

    override fun setupData() {
        Timber.d("showDataOnViews()")
        FirebaseAnalytics.getInstance(this).logEvent("view_result", null)
        hideHomeButton()
    }

    override fun onBackPressed() {
        Timber.d("onBackPressed()")
        finish()
    }

}
