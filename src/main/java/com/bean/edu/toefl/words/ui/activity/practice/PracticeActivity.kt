/*
 * Hosts a practice session of word questions driven by PracticeViewModel. The launching intent
 * gives the practice mode and question type, plus either one question id or a word count, and the
 * view model loads the questions from that. One answer view, chosen by question type, is added to
 * optionsLayout and works on the same view model. onClickNext moves through the questions until
 * none remain; then the data is saved and the finished LiveData closes the screen, first opening
 * ResultActivity when the session had more than one question.
 */
package com.bean.edu.toefl.words.ui.activity.practice

import android.content.Intent
import android.os.Parcelable
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.bean.edu.toefl.words.databinding.ActivityPracticeBinding
import com.bean.edu.toefl.words.models.enums.NumType
import com.bean.edu.toefl.words.models.enums.PracticeType
import com.bean.edu.toefl.words.models.enums.QuestionType
import com.bean.edu.toefl.words.ui.activity.main.DrawerActivity
import com.bean.edu.toefl.words.ui.activity.result.ResultActivity
import com.bean.edu.toefl.words.ui.custom.PuzzleLayout
import com.bean.edu.toefl.words.ui.custom.QuizView
import com.bean.edu.toefl.words.ui.custom.SpeakView
import com.bean.edu.toefl.words.ui.custom.WriteView
import com.bean.edu.toefl.words.utils.DeviceUtils
import com.bean.edu.toefl.words.utils.slideQuestion
import com.bean.edu.toefl.words.base.BaseActivity
import com.bean.edu.toefl.words.translate.TranslateDialog
import com.bean.edu.toeic.words.basic.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.android.inject
import java.util.ArrayList
import timber.log.Timber

class PracticeActivity : BaseActivity() {

    private var binding: ActivityPracticeBinding? = null
    /**
     * Set only for quiz questions, so that onClickNext can clear the chosen option before the next
     * question; it stays null for every other type.
     */
    private var quizView: QuizView? = null
    private val selfViewModel: PracticeViewModel by inject()

    override fun getLayoutResId() = R.layout.activity_practice

    override fun getBackIconRes(): Int = R.drawable.ic_shutdown
    override fun getTitleText(): String
        = selfViewModel.questionType.title

    override fun setupPreCreate() {
        binding = getBinding() as ActivityPracticeBinding
        binding?.viewModel = selfViewModel
        // When "intent_data" is present, a single question is loaded by its id and numType is
        // never set; otherwise numType decides how many questions loadQuestions fetches.
        intent?.apply {
            if (hasExtra("intent_data")) {
                selfViewModel.practiceType = getSerializableExtra("test_mode") as PracticeType
                selfViewModel.questionType = getSerializableExtra("question_type") as QuestionType
                selfViewModel.getQuestionById(getLongExtra("intent_data", -1))
            } else {
                selfViewModel.numType = getSerializableExtra("num_words") as NumType
                selfViewModel.practiceType = getSerializableExtra("test_mode") as PracticeType
                selfViewModel.questionType = getSerializableExtra("question_type") as QuestionType
                selfViewModel.loadQuestions()
            }
        }
        // The analytics event name is the question type's title, so each type is counted
        // separately.
        FirebaseAnalytics.getInstance(this).logEvent(selfViewModel.questionType.title, null)
    }

    override fun setupContent() {
        // Reads questionType, so it relies on setupPreCreate having set it from the intent.
        // Exactly one answer view is added per type, which onActivityResult depends on when it
        // checks child 0.
        when(selfViewModel.questionType) {
            QuestionType.TYPE_QUIZ -> {
                quizView = QuizView(this, selfViewModel).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                binding?.optionsLayout?.addView(quizView)
            }
            QuestionType.TYPE_ARRANGE, QuestionType.TYPE_PUZZLE -> {
                PuzzleLayout(this, selfViewModel).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }.also {
                    binding?.optionsLayout?.addView(it)
                }
            }
            QuestionType.TYPE_REWRITE, QuestionType.TYPE_WRITE -> {
                WriteView(this, selfViewModel).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }.also {
                    binding?.optionsLayout?.addView(it)
                }
            }
            QuestionType.TYPE_SPEAK -> {
                SpeakView(this, selfViewModel).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }.also {
                    binding?.optionsLayout?.addView(it)
                }

                // The speak view is already added, but without a recognizer the toast is shown and
                // the screen closes at once.
                if (!DeviceUtils.isSpeechRecognitionAvailable(this)) {
                    Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_LONG).show()
                    finish()
                }
            }
            else -> {}
        }
    }

    override fun setupListeners() {
        Timber.d("setListener()")
        selfViewModel.finished.observe(this) {
            Timber.d("setListener() isFinished $it")
            if (it == true) {
                // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 1. A null
                // list gives 0 and a one-question list gives 1; neither opens ResultActivity, but
                // both still finish.
                if (selfViewModel.questionList.value?.size ?: 0 > 1) {
                    Intent(this, ResultActivity::class.java).apply {
                        putParcelableArrayListExtra("question_list", selfViewModel.questionList.value as ArrayList<out Parcelable>)
                        putExtra("test_mode", selfViewModel.practiceType)
                    }.also {
                        startActivity(it)
                    }
                }
                finish()
            }
        }
        binding?.apply {
            // Taps within one second of the last accepted tap are ignored
            var lastBackClickTime = 0L
            practiceBtnBack.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastBackClickTime < 1000) return@setOnClickListener
                lastBackClickTime = SystemClock.elapsedRealtime()
                onBackPressed()
            }
            var lastSoundClickTime = 0L
            practiceBtnSound.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastSoundClickTime < 1000) return@setOnClickListener
                lastSoundClickTime = SystemClock.elapsedRealtime()
                questionView.speakAnswer()
            }
        }
        // A non-empty title opens the translation dialog for that text; empty or null values are
        // skipped.
        selfViewModel.title.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                TranslateDialog.create(it).show(
                    supportFragmentManager, "transDialog"
                )
            }
        }
    }

    override fun setupData() {
        Timber.d("showDataOnViews()")
    }

    fun goToNext() = onClickNext(null)

    fun onClickNext(view: View?) {
        // After the last question the answer is saved and the session ends: setting finished
        // triggers the observer above, which may open the results screen and then finishes.
        if (selfViewModel.hasNextQuestion()) {
            // The selection is cleared before the slide starts. The view model only advances
            // inside the block passed to slideQuestion.
            if (selfViewModel.questionType== QuestionType.TYPE_QUIZ) {
                quizView?.clearSelection()
            }
            binding?.bottomLayout?.apply {
                this.slideQuestion {
                    selfViewModel.goNextQuestion()
                }
            }
        } else {
            selfViewModel.apply {
                saveData()
                finished.value = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult $resultCode")
        when (requestCode) {
            // Results for request code 1233 are read as speech recognizer output and only the
            // first candidate is kept. A cancelled or failed result, or a missing list, becomes
            // the empty string.
            1233 -> {
                val result = if (resultCode == RESULT_OK && data != null) {
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.run {
                        Timber.d("onActivityResult() " + this[0])
                        this[0]
                    }?: ""
                } else ""

                // The result reaches the speak view only when it is the first child of
                // optionsLayout, which setupContent ensures for the speak type.
                val firstView = binding?.optionsLayout?.getChildAt(0)
                if (firstView is SpeakView) {
                    firstView.setResult(result)
                }
            }
        }
    }

    override fun onBackPressed() {
        Timber.d("onBackPressed()")
        // The current answer is saved before either exit path runs.
        selfViewModel.saveData()
        // Sessions with more than one question ask for confirmation. A single-question session
        // returns its current question to the caller with RESULT_OK.
        if (selfViewModel.questionList.value?.size ?: 0 > 1) {
            showExitConfirmDialog()
        } else {
            Intent(this, DrawerActivity::class.java).apply {
                putExtra("intent_data", selfViewModel.currentQuestion.value as Parcelable?)
            }.also {
                setResult(RESULT_OK, it)
                finish()
            }
        }
    }
}
