/*
 * Shows one ResultX in a card: its marked text, parsed as HTML, goes into scoreText, and a bold
 * underlined suggestion label plus the suggested text go into answerText. There is no observable
 * slot, so the texts change only when setResult is called or all bindings are invalidated.
 */
package com.bean.edu.toefl.words.binding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bean.edu.toefl.words.models.ResultX;
import com.bean.edu.toeic.words.basic.R;

public class ResultCardBinding extends ResultItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final CardView mCardRoot;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ResultCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the CardView root, and 1 and 2 are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResultCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slot, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.scoreText.setTag(null);
        this.answerText.setTag(null);
        this.mCardRoot = (CardView) bindings[0];
        this.mCardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setResult((ResultX) variable);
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
    public void setResult(ResultX Result) {
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together, so a setResult arriving mid-pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned textViewTextAndroidSpannedResultResultJavaLangStringJavaLangStringHtmlFromHtmlResultResultToSuggestTextAndroid = null;
        Spanned textViewTextAndroidSpannedResultResultJavaLangStringHtmlFromHtmlResultResultMarkedText = null;
        String textViewTextAndroidSpannedResultResultToSuggestText = null;
        ResultX result = this.result;
        String resultMarkedText = null;

        // 0x3 covers both bits, so a full rebind and a new result run the same code.
        if ((dirtyFlags & 0x3L) != 0) {
            if (result != null) {
                // Both strings stay null when result is null.
                resultMarkedText = result.getMarkedText();
                textViewTextAndroidSpannedResultResultToSuggestText = result.toSuggestText();
            }

            // Parsed as HTML, so tags in the marked text become styling spans in scoreText rather
            // than visible characters.
            textViewTextAndroidSpannedResultResultJavaLangStringHtmlFromHtmlResultResultMarkedText = Html.fromHtml(resultMarkedText);

            // underlined bold "suggestion" label followed by the suggested text
            textViewTextAndroidSpannedResultResultJavaLangStringJavaLangStringHtmlFromHtmlResultResultToSuggestTextAndroid = Html.fromHtml("<u><b>" + answerText.getResources().getString(R.string.suggestion) + "</b></u> " + textViewTextAndroidSpannedResultResultToSuggestText);
        }
        // The label is looked up from answerText's resources on each pass, so it follows the
        // current configuration. For a label "Suggestion" and text "go", the markup is
        // <u><b>Suggestion</b></u> go, and the suggested text is parsed as HTML too.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, textViewTextAndroidSpannedResultResultJavaLangStringHtmlFromHtmlResultResultMarkedText);
            TextViewBindingAdapter.setText(this.answerText, textViewTextAndroidSpannedResultResultJavaLangStringJavaLangStringHtmlFromHtmlResultResultToSuggestTextAndroid);
        }
    }
}
