/*
 * Runs a spoken-answer practice view. Tapping the icon, when the network is up, asks the hosting
 * PracticeActivity to start speech input with the current question's suggestion and shows a
 * listening label. The constructor that takes a PracticeViewModel observes currentQuestion and
 * rebinds the question and a reset error flag on each change. setResult then receives the
 * recognized text and grades it. The context must be both a LifecycleOwner and a PracticeActivity,
 * and practiceModel must be set before any tap or result.
 */
package com.bean.edu.toefl.words.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bean.edu.toefl.words.databinding.LayoutSpeakBinding
import com.bean.edu.toefl.words.ui.activity.practice.PracticeActivity
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.utils.NetworkUtils
import com.bean.edu.toeic.words.basic.R
import org.koin.core.KoinComponent
import timber.log.Timber

@SuppressLint("CheckResult, ClickableViewAccessibility")
class SpeakView constructor(context: Context, attrs: AttributeSet? = null,
                            defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), KoinComponent {

  private var binding: LayoutSpeakBinding? = null
  lateinit var practiceModel: PracticeViewModel
  /**
   * 0 means the spoken text matched the answer and 1 means it did not; the layout receives it as
   * its index variable.
   */
  var error = ObservableField(0)

  init {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_speak, this, true)
    binding?.setLifecycleOwner(context as LifecycleOwner)

    binding?.imageIcon?.setOnClickListener(ThrottledClickListener(1000) {
      if (NetworkUtils.isNetworkAvailable(it.context, true)) {
        (context as PracticeActivity).showGoogleSpeechInput(practiceModel.currentQuestion.value?.suggest)
        binding?.textCount?.text = context.getString(R.string.listening)
      }
    })
  }

  // Ignores clicks that come within [delay] ms of the previous accepted one
  inner class ThrottledClickListener(private val delay: Int, val onClick: (v: View) -> Unit) : OnClickListener {

    private var lastClick = 0L

    override fun onClick(v: View?) {
      // lastClick starts at 0, so the first tap passes; with a last accepted tap at 5000 ms, a tap
      // at 5600 ms gives 600 < 1000 and is dropped.
      if (SystemClock.elapsedRealtime() - lastClick < delay) return
      lastClick = SystemClock.elapsedRealtime()
      v?.let { onClick.invoke(v) }
    }
  }

  constructor(context: Context, practiceModel: PracticeViewModel) : this(context) {
    this.practiceModel = practiceModel
    practiceModel.currentQuestion.observe(context as LifecycleOwner, Observer { question ->

      Timber.d("Question: ${JsonHelper.getInstance().toJson(question)}")
      error.set(0)

      binding?.question = question
      binding?.index = error
      binding?.executePendingBindings()
    })
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    Timber.d("onDetachedFromWindow")
    // After detach, every binding?. call becomes a no-op, so late question changes or results
    // update nothing on screen.
    binding = null
  }

  fun setResult(speechText: String) {
    Timber.d("onResults " + speechText)
    // The comparison ignores case, so "Apple" matches "apple"; a null answer never matches and
    // yields error 1.
    if (speechText.equals(practiceModel.currentQuestion.value?.answer, true)) {
      error.set(0)
    } else {
      error.set(1)
    }

    practiceModel.currentQuestion.value?.mUserAnswer = speechText
    binding?.textCount?.text = speechText
  }
}
