/*
 * Runs a typing practice view. The constructor that takes a PracticeViewModel inflates the layout
 * and stores the model; only that constructor sets binding and practiceModel. It then reacts to
 * each new question by clearing the input, hiding the keyboard, resetting the error flag and
 * splitting the answer into hint pieces. While the user types, afterTextChanged flags input that
 * stops matching the start of the answer and records the raw text as the user's answer. A hint
 * click shows the piece that follows what has been typed, and the keyboard's done action asks
 * PracticeActivity to go to the next question.
 */
package com.bean.edu.toefl.words.ui.custom

import android.content.Context
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bean.edu.toefl.words.databinding.LayoutWriteBinding
import com.bean.edu.toefl.words.models.enums.KindType
import com.bean.edu.toefl.words.ui.activity.practice.PracticeActivity
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel
import com.bean.edu.toefl.words.utils.ActivityHelper
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.utils.StringUtils
import com.bean.edu.toeic.words.basic.R
import java.util.Locale
import timber.log.Timber

class WriteView constructor(context: Context, attrs: AttributeSet? = null,
                            defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), View.OnClickListener, TextWatcher {

  private var binding: LayoutWriteBinding? = null
  private var toast: Toast? = null
  /**
   * Hint pieces for the current answer: one per character for TYPE_VOCA, one per
   * whitespace-separated word otherwise.
   */
  private val answers = ArrayList<String>()

  private lateinit var practiceModel: PracticeViewModel
  var error = ObservableField(0)


  constructor(context: Context, practiceModel: PracticeViewModel) : this(context) {
    initView()

    this.practiceModel = practiceModel
    practiceModel.currentQuestion.observe(context as LifecycleOwner, Observer { question ->

      Timber.d("Question: ${JsonHelper.getInstance().toJson(question)}")

      // A question whose answer is null throws here.
      showQuestion(question.answer!!)
    })
  }

  private fun initView() {
    Timber.d("init()")
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_write, this, true)
    binding?.state = error

    binding?.backButton?.setOnClickListener(this)
    binding?.searchInput?.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE && context is Activity && context is PracticeActivity) {
        (context as PracticeActivity).goToNext()
      }
      // Returning false leaves the editor's default handling of the action in place.
      false
    })
    binding?.searchInput?.addTextChangedListener(this)
  }

  private fun showQuestion(s: String) {
    Timber.d("showQuestion(): $s")
    binding?.searchInput?.requestFocus()
    // Clearing the text fires afterTextChanged, which resets error to 0 and stores "" as the new
    // question's user answer.
    binding?.searchInput?.setText("")
    ActivityHelper.hideKeyboard(context)

    error.set(0)
    answers.clear()
    if (practiceModel.kindType == KindType.TYPE_VOCA) {
      s.forEach { answers.add(it.toString()) }
    } else {
      // "go to bed " splits into [go, to, bed, ""], and dropLastWhile removes the trailing empty
      // piece.
      answers.addAll(s.split(Regex("\\s+")).dropLastWhile { it.isEmpty() })
    }
  }

  override fun afterTextChanged(editable: Editable?) {

    Timber.d("afterTextChanged(): $editable")

    if (!TextUtils.isEmpty(editable)) {

      val answer: String = practiceModel.currentQuestion.value?.answer?.lowercase(Locale.getDefault()) ?: ""
      val input: String = editable.toString().lowercase(Locale.getDefault())

      // Input counts as correct while it is the beginning of the answer
      if ((answer == input) || (answer.startsWith(input, true) && answer.indexOf(input) == 0)) {
        error.set(0)
      } else {
        error.set(1)
      }
    } else {
      error.set(0)
    }

    // The text is stored as typed, not lowercased.
    practiceModel.currentQuestion.value?.mUserAnswer = editable.toString()
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  override fun onClick(view: View) {
    if (view.id == R.id.write_btn_suggest) {
      val input: String? = binding?.searchInput?.text?.toString()

      val length: Int

      if (StringUtils.hasText(input)) {
        val inputCut: String = binding?.searchInput?.text?.toString() ?: ""
        // Counts typed words for TYPE_SEN and characters otherwise. For vocabulary answer "apple"
        // with "ap" typed, length is 2 and the hint is answers[2], "p".
        length = if (practiceModel.kindType == KindType.TYPE_SEN) {
          inputCut.split(Regex("\\s+")).dropLastWhile { it.isEmpty() }.size
        } else {
          inputCut.length
        }
      } else {
        length = 0
      }

      Timber.d("onClick():$length")

      // When the input already has as many pieces as the answer, no hint is shown.
      if (answers.size > length) {
        // The toast is kept so onDetachedFromWindow can cancel it.
        toast = com.sdsmdg.tastytoast.TastyToast.makeText(context, answers[length], 0, 4)
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    toast?.cancel()
    toast = null
    Timber.d("onDetachedFromWindow():")
  }
}
