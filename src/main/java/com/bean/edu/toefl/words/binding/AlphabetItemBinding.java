/*
 * Abstract base holding the letter TextView and the Alphabet model for letter card bindings;
 * subclasses implement setAlphabet to store the model and schedule a rebind, while getAlphabet
 * returns the stored value, which may be null.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.models.Alphabet;

public abstract class AlphabetItemBinding extends ViewDataBinding {
    public final TextView letterText;
    protected Alphabet mAlphabet;

    protected AlphabetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView letterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letterText = letterText;
    }
    public abstract void setAlphabet(Alphabet alphabet);

    @Nullable
    public Alphabet getAlphabet() {
        return mAlphabet;
    }

}
