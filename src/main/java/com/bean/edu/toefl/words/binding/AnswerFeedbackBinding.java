/*
 * Shows or hides a whole feedback layout from a single Boolean. setEmpty stores the value, marks
 * bit 0x1 and requests a rebind. invalidateAll marks bit 0x2, so the first pass applies visibility
 * even before setEmpty is called. executeBindings turns the Boolean into View.VISIBLE or View.GONE
 * on the root layout. The root layout, the animation view and the text view are handed to the
 * superclass, which owns their fields and the stored flag.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bean.edu.toeic.words.basic.R;

public class AnswerFeedbackBinding extends LayoutEmptyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions: the animation at slot 1 and the text at slot
        // 2, while slot 0 is the root found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 1);
        sViewsWithIds.put(R.id.textView3, 2);
    }

    private long mDirtyFlags = -1L;

    public AnswerFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnswerFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, so only setEmpty and
        // invalidateAll trigger passes.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setEmpty(java.lang.Boolean Empty) {
        this.mIsEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same variable id 12 that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; anything else is reported as not set.
        if (12 == variableId) {
            setEmpty((java.lang.Boolean) variable);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before reading the flag means a setEmpty during this pass schedules a fresh
            // pass and is not swallowed.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEmpty = mIsEmpty;
        int isEmptyViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox maps a null Boolean to false, so an unset flag hides the layout: null or false
        // give View.GONE, true gives View.VISIBLE.
        boolean isEmptyUnboxed = safeUnbox(isEmpty);
        // read isEmpty ? View.VISIBLE : View.GONE
        isEmptyViewVISIBLEViewGONE = ((isEmptyUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x3L) != 0) {
                if(isEmptyUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Mask 0x3 is the flag or the initial pass, so visibility is rewritten on the very first
        // pass even when the flag is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mRootLayout.setVisibility(isEmptyViewVISIBLEViewGONE);
        }
    }
}
