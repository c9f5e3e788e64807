/*
 * Binds an example sentence and a language code to a list item with speak and translate buttons.
 * setExample sets bit 0x1 and setLanguage bit 0x2; both request a rebind, and invalidateAll sets
 * 0x4 so the first pass refreshes both views. executeBindings parses the example as HTML into the
 * text view when the example or initial bit is set, and hides the translate button when the
 * language is exactly "en" when the language or initial bit is set. The speak button is only
 * located by id and gets no bindings here.
 */
package com.bean.edu.toefl.words.binding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bean.edu.toeic.words.basic.R;

public class ExampleItemBinding extends SpeakItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the speak button needs an id lookup, at slot 3; the text at slot 1 and the
        // translate button at slot 2 are found by binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.item_example_btn_speak, 3);
    }
    private final ConstraintLayout root;

    // 0x1: example, 0x2: language, 0x4: initial binding
    private long mDirtyFlags = -1L;

    public ExampleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExampleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.itemExampleBtnTrans.setTag(null);
        this.itemExampleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLanguage(java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Variable id 3 is the language and 7 the example, matching the ids checked in
        // setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setExample(java.lang.String Example) {
        this.mExample = Example;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 sets the language and id 7 the example; other ids return false.
        if (3 == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setExample((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Spanned exampleFromHtmlExample = null;
        java.lang.String example = null;
        boolean languageEquals = false;
        java.lang.String language = null;
        int translateButtonViewVISIBLEViewGONE = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read example
        example = mExample;
        // read language
        language = mLanguage;

        // Mask 0x5 is example or initial, so a new language alone never reparses the HTML.
        if ((dirtyFlags & 0x5L) != 0) {
        // read Html.fromHtml(example)
        exampleFromHtmlExample = Html.fromHtml(example);
        }
        if ((dirtyFlags & 0x6L) != 0) {
        // read language.equals("en")
        languageEquals = language != null ? language.equals("en") : false;

            if ((dirtyFlags & 0x6L) != 0) {
                if(languageEquals) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The local starts at 0, which equals View.VISIBLE, so only English switches it to
            // GONE; for example "en" hides the button while "EN" or "fr" show it, because equals
            // is case-sensitive.
            if (languageEquals) {
                translateButtonViewVISIBLEViewGONE = View.GONE;
            }
        }

        // Mask 0x6 is language or initial, so a new example alone leaves the button's visibility
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemExampleBtnTrans.setVisibility(translateButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.itemExampleText, exampleFromHtmlExample);
        }
    }
}
