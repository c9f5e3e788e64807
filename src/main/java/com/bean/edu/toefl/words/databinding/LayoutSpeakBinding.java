/*
 * Abstract base for a speak layout binding that holds an icon and a count text, plus a Question
 * and an observable index that getQuestion and getIndex read back.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.models.Question;

public abstract class LayoutSpeakBinding extends ViewDataBinding {
    // views
    public final ImageView imageIcon;
    public final TextView textCount;
    // variables
    protected Question mQuestion;
    protected ObservableField<Integer> mCurrentIndex;

    protected LayoutSpeakBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageIcon, TextView textCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textCount = textCount;
    }
    /**
     * The index is passed as an ObservableField rather than a plain value. getIndex returns the
     * stored mCurrentIndex, which is null until a subclass assigns it.
     */
    public abstract void setIndex(ObservableField<Integer> indexInt);

    @Nullable
    public ObservableField<Integer> getIndex() {
        return mCurrentIndex;
    }

    public abstract void setQuestion(Question item);

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }
}
