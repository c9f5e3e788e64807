/*
 * Abstract base for a word puzzle card. It exposes the answer and question Flexbox layouts, a
 * feedback icon and a text view used as a moving piece. It holds two variables, an observable
 * selected value and the practice view model. Subclasses decide how setSelected and setPuzzle
 * react, and the getters return whatever was stored, which may be null.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;
import com.google.android.flexbox.FlexboxLayout;

public abstract class PuzzleBinding extends ViewDataBinding {
    public final FlexboxLayout answerLayout;
    public final FlexboxLayout questionLayout;
    public final ImageView feedbackIcon;
    public final TextView animationView;
    protected ObservableField<Integer> mSelected;
    protected PracticeViewModel mPuzzle;

    protected PuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FlexboxLayout answerLayout, FlexboxLayout questionLayout, ImageView feedbackIcon,
        TextView puzzleMover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerLayout = answerLayout;
        this.questionLayout = questionLayout;
        this.feedbackIcon = feedbackIcon;
        // The constructor's puzzleMover argument is exposed under the field name animationView.
        this.animationView = puzzleMover;
    }
    public abstract void setSelected(ObservableField<Integer> selected);

    @Nullable
    public ObservableField<Integer> getSelected() {
        return mSelected;
    }

    public abstract void setPuzzle(PracticeViewModel puzzle);

    @Nullable
    public PracticeViewModel getPuzzle() {
        return mPuzzle;
    }

}
