package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Base for a puzzle card with answer and question flex layouts, a feedback icon and a mover view.
 * selected is an ObservableField, so subclasses can react to set() on it as well as to
 * setSelected.
 */
public abstract class PuzzleBinding extends ViewDataBinding {
    public final FlexboxLayout answerLayout;
    public final FlexboxLayout questionLayout;
    public final ImageView feedbackIcon;
    public final TextView puzzleMover;
    protected ObservableField<Integer> mSelected;

    protected PuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FlexboxLayout answerLayout, FlexboxLayout questionLayout, ImageView feedbackIcon,
        TextView puzzleMover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerLayout = answerLayout;
        this.questionLayout = questionLayout;
        this.feedbackIcon = feedbackIcon;
        this.puzzleMover = puzzleMover;
    }
    public abstract void setSelected(ObservableField<Integer> selected);

    /**
     * There is no backing field for the puzzle here.
     */
    public abstract void setPuzzle(PracticeViewModel puzzle);

}
