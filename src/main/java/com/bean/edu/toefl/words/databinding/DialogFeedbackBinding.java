/*
 * Abstract base for the feedback dialog binding. It exposes the left and right MaterialButtons and
 * the ActionEditText input, and holds two variables, the FeedbackDialog presenter and the
 * MainViewModel. Subclasses such as QuestionInputBinding implement the setters to store each value
 * and schedule a rebind, while the getters return what was stored, which may be null.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.view.dialog.feedback.FeedbackDialog;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.ui.custom.ActionEditText;
import com.google.android.material.button.MaterialButton;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final ActionEditText inputText;
    protected FeedbackDialog mPresenter;
    protected MainViewModel mMainViewModel;

    protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton leftButton, MaterialButton rightButton, ActionEditText inputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        // The three views are fixed at construction; only the presenter and view model change
        // afterwards.
        this.inputText = inputText;
    }
    public abstract void setPresenter(FeedbackDialog presenter);

    @Nullable
    public FeedbackDialog getPresenter() {
        return mPresenter;
    }

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

}
