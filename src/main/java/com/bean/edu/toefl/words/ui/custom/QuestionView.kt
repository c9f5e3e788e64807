/*
 * Shows one practice question in a data-bound layout and runs a timer for each question. Setting
 * practiceModel pushes the language and view model into the binding, then observes currentQuestion
 * so each new question restarts the timer. In exercise mode the timer counts up every second. In
 * other modes it counts down from a length-based duration, then asks the hosting PracticeActivity
 * to move on. Clicks toggle a favourite flag or open a translation dialog, speakAnswer sends the
 * answer text to SpeechService, and detaching cancels the timer and releases the binding.
 */
package com.bean.edu.toefl.words.ui.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bean.edu.toeic.words.basic.R
import com.bean.edu.toefl.words.binding.LayoutQuestionBinding
import com.bean.edu.toefl.words.translate.TranslateDialog
import com.bean.edu.toefl.words.models.enums.KindType
import com.bean.edu.toefl.words.models.enums.PracticeType
import com.bean.edu.toefl.words.system.services.SpeechService
import com.bean.edu.toefl.words.ui.activity.practice.PracticeActivity
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class QuestionView:ConstraintLayout,View.OnClickListener {

    private var countTimerJob: Job? = null

    private var binding: LayoutQuestionBinding? = null

    /**
     * The setter expects init to have already inflated the binding, and its context must be a
     * LifecycleOwner or the cast below throws.
     */
    var practiceModel : PracticeViewModel? = null
        set(value) {
            field = value
            this.binding?.language = value?.language?.code
            this.binding?.viewModel = value

            // The observer is tied to the host's lifecycle, not this view's, so it stays
            // registered after the view detaches until the owner is destroyed.
            value?.currentQuestion?.observe(this.context as LifecycleOwner){
                Timber.d("setPracticeModel")
                setCountTimer()
            }
        }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes, 0){init(context)}

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr:Int) : super(context, attributes, defStyleAttr){init(context)}

    /**
     * Inflating with attachToRoot true adds the layout under this view, and setting the lifecycle
     * owner lets LiveData expressions in the layout update.
     */
    private fun init(context: Context){
        Timber.d("init()")

        context.getSharedPreferences("words_shared", Context.MODE_PRIVATE)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_question,
            this,
            true
        )

        binding?.lifecycleOwner = context as LifecycleOwner

        binding?.favIcon?.setOnClickListener(this)
        binding?.speakButton?.setOnClickListener(this)
    }

    // Exercise mode counts up without limit; other modes count down and then move to the next question
    private fun setCountTimer(){
        Timber.d("setCountTimer()")

        // Clears the stored duration so the new question does not carry over the previous
        // question's count.
        practiceModel?.currentQuestion?.value?.mDuration = 0

        // Cancelling first keeps only one timer coroutine writing to the binding at a time.
        countTimerJob?.cancel()

        countTimerJob = if(practiceModel?.practiceType == PracticeType.TYPE_EXERCISE){
            binding?.duration = 0
            binding?.executePendingBindings()
            // This loop never ends on its own; it stops only when cancelled here or on detach, or
            // when the host's lifecycleScope is cancelled.
            binding?.lifecycleOwner?.lifecycleScope?.launch{

                var i = 0
                while(true){
                    Timber.d( "setCountTimer(): $i ${practiceModel?.currentQuestion?.value?.mUserAnswer}" )

                    // Reads the question's duration, adds one and writes the result to the binding
                    // and to mDuration; a null duration or question gives 0.
                    binding?.duration = practiceModel?.currentQuestion?.value?.duration?.plus(1) ?: 0
                    practiceModel?.currentQuestion?.value?.let {
                        it.mDuration = it.duration?.plus(1) ?: 0
                    }
                    binding?.executePendingBindings()

                    delay(1000)
                    i++
                }
            }
        }else{
            // Answer length times the question type's duration, defaulting to 3; a 5-letter answer
            // with 3 gives 15, so the display shows 15 down to 1 before advancing. An empty or
            // missing answer gives 0, so the loop is skipped and advancing happens at once.
            val duration = (practiceModel?.currentQuestion?.value?.answer?.length?.toLong() ?: 0L)
                .times(practiceModel?.questionType?.duration ?: 3L)
            binding?.duration = duration
            binding?.executePendingBindings()
            Timber.d("CountDown $duration")

            binding?.lifecycleOwner?.lifecycleScope?.launch {

                for(i in duration downTo  1){
                    practiceModel?.currentQuestion?.value?.let {
                        it.mDuration = i
                    }
                    binding?.duration = i
                    binding?.executePendingBindings()
                    delay(1000)
                }
                // Advancing happens only when the host is a PracticeActivity; otherwise the
                // countdown stops after showing 1.
                if(context is Activity){
                    if(context is PracticeActivity){  (context as PracticeActivity).goToNext()}
                }
            }
        }
    }

    private fun getSpeakContent(): String {
        return if (practiceModel?.kindType == KindType.TYPE_VOCA){
            practiceModel?.currentQuestion?.value?.answer?:""
        }else {
            practiceModel?.currentQuestion?.value?.answer?:""
        }.also {
            Timber.d( "getSpeakContent():${practiceModel?.currentQuestion?.value?.mUserAnswer}" )
        }
    }

    /**
     * Each call starts the service again, passing the answer under the extra key "word", or an
     * empty string when there is no question.
     */
    fun speakAnswer(){
        context.startService(
            Intent(context, SpeechService::class.java).apply {
                putExtra("word", getSpeakContent())
            }
        )
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.question_btn_trans -> {
                // Vocabulary in test mode translates the question text; every other combination
                // translates the answer.
                val question = when{
                    practiceModel?.practiceType == PracticeType.TYPE_TEST
                            && practiceModel?.kindType == KindType.TYPE_VOCA
                    -> practiceModel?.currentQuestion?.value?.question

                    else -> practiceModel?.currentQuestion?.value?.answer
                }

                // The host must be an AppCompatActivity, or this cast throws.
                TranslateDialog.create(question?: "")
                    .show((context as AppCompatActivity).supportFragmentManager, "transDialog")
            }

            R.id.question_btn_second -> {
                // Any value other than 0, including a missing question, takes the unmark branch.
                if(practiceModel?.currentQuestion?.value?.mIsFav == 0){
                    practiceModel?.currentQuestion?.value?.mIsFav = 1
                    Toast.makeText(context, "Marked ${if(practiceModel?.kindType == KindType.TYPE_VOCA) "word" else "sentence"}",Toast.LENGTH_SHORT).show()
                    Timber.d( "onClick():Mark" )

                }else{
                    practiceModel?.currentQuestion?.value?.mIsFav = 0
                    Timber.d( "onClick():Unmark" )
                    Toast.makeText(context, "Unmarked ${if(practiceModel?.kindType == KindType.TYPE_VOCA) "word" else "sentence"}",Toast.LENGTH_SHORT).show()
                }
                // Re-binding and executing at once refreshes the layout right away with the
                // changed flag.
                binding?.viewModel = practiceModel
                binding?.executePendingBindings()
            }
        }
    }

    /**
     * Cancelling the job stops the coroutine from writing after detach. The binding stays null
     * afterwards, because init runs only from the constructors.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countTimerJob?.cancel()
        countTimerJob = null
        binding?.lifecycleOwner = null
        binding = null
        Timber.d( "onDetachedFromWindow()" )
    }
}
