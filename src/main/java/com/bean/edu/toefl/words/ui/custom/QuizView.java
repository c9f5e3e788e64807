/*
 * Quiz options panel that inflates layout_quiz into itself and binds it to a PracticeViewModel,
 * using the context as lifecycle owner. It clears the user's answer each time the current question
 * changes. Only the constructor taking a PracticeViewModel creates the binding; with the other
 * constructors it stays null, and the null checks turn clearSelection into a no-op.
 */
package com.bean.edu.toefl.words.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bean.edu.toefl.words.binding.PracticeOptionsBinding;
import com.bean.edu.toefl.words.models.Question;
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;
import com.bean.edu.toefl.words.utils.JsonHelper;
import com.bean.edu.toeic.words.basic.R;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

public final class QuizView extends LinearLayout {
    private PracticeOptionsBinding binding;

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style with 0; the
     * mask 6 used below applies both defaults.
     */
    public QuizView(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker marker) {
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    public QuizView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    public QuizView(Context context, PracticeViewModel practiceModel) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        Timber.d("custom construction");
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        this.binding = (PracticeOptionsBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_quiz, this, true);
        PracticeOptionsBinding practiceOptionsBinding = this.binding;
        if (practiceOptionsBinding != null) {
            // The cast requires the context to be a LifecycleOwner; any other context throws
            // ClassCastException.
            practiceOptionsBinding.setLifecycleOwner((LifecycleOwner) context);
        }
        PracticeOptionsBinding practiceOptionsBinding2 = this.binding;
        if (practiceOptionsBinding2 != null) {
            practiceOptionsBinding2.setViewModel(practiceModel);
        }
        practiceModel.getCurrentQuestion().observe((LifecycleOwner) context, new Observer<Question>() {
            @Override
            public final void onChanged(Question question) {
                Timber.d("Question: " + JsonHelper.Companion.getInstance().toJson(question));
                // Reads the model's current value rather than the callback argument, and empties
                // its user answer so each new question starts unanswered.
                Question value = practiceModel.getCurrentQuestion().getValue();
                if (value != null) {
                    value.setMUserAnswer("");
                }
                PracticeOptionsBinding currentBinding = QuizView.this.binding;
                if (currentBinding != null) {
                    // Flushes the binding now, so the cleared answer shows without waiting for the
                    // next frame.
                    currentBinding.executePendingBindings();
                }
            }
        });
    }

    /**
     * Returns Unit when the group was cleared and null when there is no binding or option group,
     * letting callers tell whether anything happened.
     */
    public final Unit clearSelection() {
        RadioGroup radioGroup;
        PracticeOptionsBinding practiceOptionsBinding = this.binding;
        if (practiceOptionsBinding != null && (radioGroup = practiceOptionsBinding.optionGroup) != null) {
            radioGroup.clearCheck();
            return Unit.INSTANCE;
        }
        return null;
    }
}
