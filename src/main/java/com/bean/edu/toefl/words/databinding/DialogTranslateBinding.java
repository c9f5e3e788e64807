/*
 * Declares the base binding for a word card. The constructor fixes the four views once. The
 * getters return mTitle and mSubtitle, which stay null until a subclass's setTitle or setSubtitle
 * writes them.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.binding.ProgressBinding;

/**
 * Base for a word card with a title, a subtitle, a speak button and an included progress layout.
 * setTitle and setSubtitle feed the two TextViews.
 */
public abstract class DialogTranslateBinding extends ViewDataBinding {
    public final ImageButton speakButton;
    /**
     * This is the included layout's binding rather than a view, so its own views are reached
     * through it.
     */
    public final ProgressBinding progress;
    public final TextView titleText;
    public final TextView subtitleText;
    protected String mTitle;
    protected String mSubtitle;

    protected DialogTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton speakButton, ProgressBinding progress, TextView titleText,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speakButton = speakButton;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setTitle(String title);

    @Nullable
    public String getTitle() {
        // Null if no title has been stored.
        return mTitle;
    }

    public abstract void setSubtitle(String subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

}
