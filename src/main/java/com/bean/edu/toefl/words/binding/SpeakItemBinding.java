/*
 * Abstract base for an example item binding. It exposes the speak button, the translate button and
 * the example text view, and holds the language and example strings. Subclasses implement the
 * setters to store a value and schedule a rebind; the getters return the stored strings, which may
 * be null.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SpeakItemBinding extends ViewDataBinding {
    public final ImageButton itemExampleBtnSpeak;
    public final ImageButton itemExampleBtnTrans;
    public final TextView itemExampleText;
    protected String mLanguage;
    protected String mExample;

    protected SpeakItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton speakButton, ImageButton translateButton, TextView exampleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemExampleBtnSpeak = speakButton;
        this.itemExampleBtnTrans = translateButton;
        this.itemExampleText = exampleText;
    }
    public abstract void setLanguage(String language);

    @Nullable
    public String getLanguage() {
        return mLanguage;
    }

    public abstract void setExample(String example);

    @Nullable
    public String getExample() {
        return mExample;
    }

}
