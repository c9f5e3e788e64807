/*
 * Builds a tap-to-arrange puzzle from the practice model's current question. Each time the
 * question changes, its answer is split into characters (vocabulary kind) or whitespace-separated
 * words. The pieces are shuffled into a row of tiles, and a matching row of empty slots is
 * created. Tapping a tile sends its text to the first empty slot in the other row through a single
 * floating animation view. When the animation ends, the filled slots are checked against the true
 * answer, which updates error and writes the result onto the current question. The second
 * constructor is the working entry point, and its context must be a LifecycleOwner or the cast
 * fails.
 */
package com.bean.edu.toefl.words.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bean.edu.toefl.words.binding.PuzzleBinding
import com.bean.edu.toefl.words.models.Question
import com.bean.edu.toefl.words.models.enums.KindType
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel
import com.bean.edu.toefl.words.utils.DisplayUtils
import com.bean.edu.toefl.words.utils.StringUtils
import com.bean.edu.toeic.words.basic.R
import com.google.android.flexbox.FlexboxLayout
import timber.log.Timber
import kotlin.jvm.internal.Ref.LongRef
import java.util.ArrayList
import java.util.Collections

class PuzzleLayout : LinearLayout {
    private lateinit var practiceModel: PracticeViewModel
    private var tokens: MutableList<String> = ArrayList()
    private var binding: PuzzleBinding? = null
    /**
     * 0 while the filled slots are empty or form a prefix of the true answer, 1 otherwise;
     * initView binds it to the layout's selected variable.
     */
    var error = ObservableField(0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
    }

    constructor(context: Context, practiceModel: PracticeViewModel) : this(context) {
        // Inflation comes first, because binding stays null until then and every later binding?.
        // call would silently do nothing.
        initView()
        this.practiceModel = practiceModel
        binding?.puzzle = practiceModel
        practiceModel.currentQuestion
                .observe(context as LifecycleOwner,
                        Observer<Question> {
                            // Each emitted question rebuilds both rows; the !! throws if the
                            // question's answer is null.
                            showQuestion(it.answer!!)
                        })
    }

    /**
     * Moves a question-row tile into the first empty answer slot. Taps closer together than
     * interval on the same tile are dropped: with interval 1000, taps at 5000 and 5600 ms give 600
     * < 1000, so the second is ignored.
     */
    class InputClickListener internal constructor(private val interval: Int,
                                                  private val lastClickTime: LongRef,
                                                  private val layout: PuzzleLayout,
                                                  private val clickedView: TextView,
                                                  private val hideSource: Boolean)
        : View.OnClickListener {

        override fun onClick(v: View?) {
            val time = SystemClock.elapsedRealtime()
            if (time - lastClickTime.element < interval) {
                return
            }
            lastClickTime.element = SystemClock.elapsedRealtime()
            // The single animation view is busy while visible, so a second move waits until the
            // first lands.
            if (layout.binding?.animationView?.visibility == View.VISIBLE)
                return

            if (layout.binding?.answerLayout != null) {
                for (i in 0 until layout.binding?.answerLayout!!.childCount) {
                    val targetView = layout.binding?.answerLayout?.getChildAt(i) as TextView

                    // Only the first empty slot is filled; if no slot is empty the tap does
                    // nothing.
                    if (!StringUtils.hasText(targetView.text.toString())) {
                        layout.animateToken(clickedView, targetView, hideSource)
                        break
                    }
                }
            }
        }

    }

    /**
     * Sends an answer-slot tile back to the first empty question tile; empty slots ignore taps.
     */
    class AnswerClickListener internal constructor(private val interval: Int,
                                                   private val lastClickTime: LongRef,
                                                   private val layout: PuzzleLayout,
                                                   private val clickedView: TextView,
                                                   private val hideSource: Boolean)
        : View.OnClickListener {

        override fun onClick(v: View?) {
            val time = SystemClock.elapsedRealtime()
            if (time - lastClickTime.element < interval) {
                return
            }
            lastClickTime.element = SystemClock.elapsedRealtime()
            if (layout.binding?.animationView?.visibility == View.VISIBLE)
                return
            if (TextUtils.isEmpty(clickedView.text.toString()))
                return

            if (layout.binding?.questionLayout != null) {
                for (i in 0 until layout.binding?.questionLayout!!.childCount) {
                    val targetView = layout.binding?.questionLayout?.getChildAt(i) as TextView
                    if (!StringUtils.hasText(targetView.text.toString())) {
                        layout.animateToken(clickedView, targetView, hideSource)
                        break
                    }
                }
            }
        }

    }

    /**
     * Spaces are stripped from both sides, and a user answer that starts the true answer is
     * accepted. For a true answer "take off" → "takeoff", the input "take" gives error 0. The
     * input "off" is found at index 4, not 0, so it gives error 1. An empty answer counts as no
     * error.
     */
    private fun checkAnswer() {
        val userAnswer = getUserAnswer()
        val checkAnswer = userAnswer.replace(" ", "")
        Timber.d("checkError checkAnswer $checkAnswer")
        if (!TextUtils.isEmpty(userAnswer)) {
            val trueAnswer = practiceModel.currentQuestion.value?.answer?.replace(" ", "")
            Timber.d("checkError trueAnswer $trueAnswer")
            if (trueAnswer == checkAnswer || (trueAnswer != null && trueAnswer.contains(checkAnswer) && trueAnswer.indexOf(checkAnswer) == 0)) {
                error.set(0)
            } else {
                error.set(1)
            }
        } else {
            error.set(0)
        }
        // The spaced user answer and the current error value are stored on the question object
        // itself.
        practiceModel.currentQuestion.value?.mUserAnswer = userAnswer // 答案
        practiceModel.currentQuestion.value?.mStatus = error.get()
        Timber.d("checkError ${practiceModel.currentQuestion.value?.answer} $userAnswer ${error.get()}")
    }

    /**
     * One empty answer slot is created per token. Because each token's text sits in exactly one
     * row, a moved tile always finds a free place in the other row.
     */
    private fun createAnswerUi() {
        Timber.d("createAnswerUi()")
        createQuestionUi()
        binding?.answerLayout?.removeAllViews()
        val visible = if (practiceModel.kindType == KindType.TYPE_VOCA) TextView.GONE else TextView.VISIBLE
        for (i in tokens.indices) {
            val textView = createTextView("", false) // 答案
            binding?.answerLayout?.addView(textView)
        }

    }

    private fun createQuestionUi() {
        Timber.d("createQuestionUi()")
        binding?.questionLayout?.removeAllViews()
        for (i in tokens.indices) {
            val textView = createTextView(tokens[i], true)
            binding?.questionLayout?.addView(textView)
        }
    }

    private fun getUserAnswer(): String {
        val answers = ArrayList<String>()
        // Empty slots are skipped, so slots "T", "", "E" join to "TE" for vocabulary and "T E"
        // otherwise.
        for (i in 0 until (binding?.answerLayout?.childCount ?: 0)) {
            val targetView = binding?.answerLayout?.getChildAt(i) as TextView
            if (targetView.text.toString().isNotEmpty())
                answers.add(targetView.text.toString())
        }
        val answer = answers.joinToString(separator = if (practiceModel.kindType == KindType.TYPE_VOCA) "" else " ")
        Timber.d("getUserAnswer():$answer")
        return answer
    }

    /**
     * hideStatus picks the role: true makes a question tile that hides itself after moving, and
     * false makes an answer slot that stays visible and empty.
     */
    private fun createTextView(text: String, hideStatus: Boolean): TextView {
        Timber.d("createTextView():$text")
        val textView = TextView(context)
        textView.setTypeface(null, Typeface.BOLD)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(DisplayUtils.dpToPx(2f, context), 0, 0, 0)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(if (practiceModel.kindType == KindType.TYPE_SEN) R.dimen.text_size_medium else R.dimen.text_size_large))
        textView.minWidth = DisplayUtils.dpToPx(20f, context)
        if (practiceModel.kindType == KindType.TYPE_VOCA) {
            // The floating view is capitalised too, so a letter looks the same in flight as on its
            // tiles.
            binding?.animationView?.isAllCaps = true
            textView.isAllCaps = true
        }
        textView.gravity = Gravity.CENTER
        val padding = resources.getDimension(R.dimen.margin_padding_size_small).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        textView.setBackgroundResource(R.drawable.bg_rect_item_puzzle)
        textView.layoutParams = lp
        //增加点击事件
        val lastClickTime = LongRef()
        lastClickTime.element = 0
        textView.setOnClickListener(if (hideStatus) InputClickListener(DateUtils.SECOND_IN_MILLIS.toInt(), lastClickTime, this@PuzzleLayout, textView, hideStatus) else
            AnswerClickListener(DateUtils.SECOND_IN_MILLIS.toInt(), lastClickTime, this@PuzzleLayout, textView, hideStatus))
        textView.text = text
        return textView
    }

    private fun initView() {
        Timber.d("init():")
        // The inflated layout is attached to this view, which is why the returned binding is kept
        // for child access.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_puzzle, this, true)
        binding?.selected = error
    }

    /**
     * 动画效果
     */
    private fun animateToken(source: TextView, target: TextView, hideSource: Boolean) {
        //Start location
        val viewFlexboxLayout = source.parent as FlexboxLayout
        // Adding the flexbox's offset to the child's offset gives the tile's position in the
        // flexbox's parent coordinates, where the animation view is placed; the cast throws if the
        // parent is not a FlexboxLayout.
        val startX = viewFlexboxLayout.x + source.x
        val startY = viewFlexboxLayout.y + source.y
        val text = source.text
        // The text is taken off the source at once and carried by the animation view, so the
        // source reads as empty immediately.
        source.text = ""
        Timber.d("Start: $startX $startY")
        //End location
        val targetFlexboxLayout = target.parent as FlexboxLayout
        val endX = targetFlexboxLayout.x + target.x
        val endY = targetFlexboxLayout.y + target.y
        Timber.d("Start: $endX $endY")
        binding?.animationView?.visibility = View.VISIBLE

        binding?.animationView?.x = startX
        binding?.animationView?.y = startY

        // The floating view is sized like the source so the moving piece matches the tile.
        binding?.animationView?.width = source.width
        binding?.animationView?.height = source.height

        binding?.animationView?.text = text

        if (hideSource)
            // Question tiles disappear while moving; the target's visibility is set back to
            // VISIBLE when the animation ends, which restores a question tile that was hidden
            // earlier.
            source.visibility = View.GONE
        binding?.animationView?.animate()
                ?.x(endX)
                ?.y(endY)
                ?.setDuration(300)
                ?.withEndAction {
                    target.text = text
                    target.visibility = View.VISIBLE
                    binding?.animationView?.visibility = View.GONE
                    checkAnswer()
                }?.start()
    }

    private fun showQuestion(answer: String) {
        Timber.d("showQuestion():$answer")
        // The error flag resets for each new question before any tile is placed.
        error.set(0)
        tokens.clear()
        if (practiceModel.kindType == KindType.TYPE_VOCA) {
            // Every character becomes its own token, including any spaces in the answer.
            for (element in answer.toCharArray()) {
                tokens.add(element.toString())
            }
        } else {
            // The answer is split on runs of whitespace with trailing empties dropped, so "look
            // up" gives ["look", "up"].
            val linkedList = listOf(*answer.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
            tokens.addAll(linkedList)
        }
        // The shuffle is random, so the tiles can come out already in answer order.
        Collections.shuffle(tokens)
        createAnswerUi()
    }

}
