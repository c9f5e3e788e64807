/*
 * Lets the user pick a word count, a practice mode and a question type, then starts
 * PracticeActivity with those choices as extras. newInstance stores the kind, and setupViews
 * derives the default question type from it. setupViews also binds this fragment as the view
 * model, so the layout's click bindings call the onClick methods that overwrite the three fields.
 * The activity-scoped MainViewModel is bound as the click handler.
 */
package com.bean.edu.toefl.words.test

import android.content.Intent
import android.view.View
import com.bean.edu.toefl.words.databinding.FragmentTestBinding
import com.bean.edu.toefl.words.models.enums.KindType
import com.bean.edu.toefl.words.models.enums.NumType
import com.bean.edu.toefl.words.models.enums.PracticeType
import com.bean.edu.toefl.words.models.enums.QuestionType
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel
import com.bean.edu.toefl.words.ui.activity.practice.PracticeActivity
import com.bean.edu.toeic.words.basic.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class TestFragment : BaseBindingFragment() {

    override fun getLayoutId() = R.layout.fragment_test

    private val vmMain: MainViewModel by sharedViewModel()

    private lateinit var questionType: QuestionType

    private var numType: NumType = NumType.TYPE_10

    private var practiceType: PracticeType = PracticeType.TYPE_EXERCISE

    private var binding: FragmentTestBinding? = null

    private var kindType: KindType? = null

    companion object {

        /**
         * kindType is set directly on the instance rather than through arguments, so it is present
         * only when the fragment is built by this method.
         */
        fun newInstance(type: KindType): TestFragment {
            Timber.d("getInstance $type")
            val fragment = TestFragment()
            fragment.kindType = type
            fragment.questionType =
                if (type == KindType.TYPE_VOCA) QuestionType.TYPE_QUIZ else QuestionType.TYPE_ARRANGE
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding's reference to this fragment once the view is destroyed.
        this.binding?.viewModel = null
    }

    override fun setupViews() {
        // This runs again on each view creation, so a question type picked earlier is reset to the
        // kind's default: the vocabulary kind gives quiz, and any other kind, or null, gives
        // arrange.
        questionType =
            if (kindType == KindType.TYPE_VOCA) QuestionType.TYPE_QUIZ else QuestionType.TYPE_ARRANGE
        binding = dataBinding as FragmentTestBinding
        binding?.clickHandler = vmMain
        binding?.viewModel = this@TestFragment
        binding?.kind = kindType
    }

    // 点击开始练习
    fun onClickGo(view: View) {
        Timber.d("onClickGo numType $numType practiceType $practiceType questionType $questionType")
        val intent = Intent(requireContext(), PracticeActivity::class.java)
        intent.putExtra("num_words", numType)
        intent.putExtra("test_mode", practiceType)
        intent.putExtra("question_type", questionType)
        startActivity(intent)
    }

    fun onClickNum(view: View, _numType: NumType) {
        Timber.d("onClickNum numType $numType")
        numType = _numType
    }

    fun onClickPractice(view: View, _practiceType: PracticeType) {
        Timber.d("onClickPractice practiceType $practiceType")
        practiceType = _practiceType
    }

    fun onClickQuestion(view: View, _questionType: QuestionType) {
        Timber.d("onClickQuestion _questionType $questionType")
        questionType = _questionType
    }
}
