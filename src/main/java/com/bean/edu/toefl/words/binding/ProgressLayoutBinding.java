/*
 * Shows or hides a progress layout wrapping a Lottie animation from one Boolean flag. setVisible
 * stores the flag, marks bit 0x1 and requests a rebind, and the constructor's invalidateAll marks
 * bit 0x2 so the first pass runs. executeBindings converts the flag into View.VISIBLE or View.GONE
 * on the root ConstraintLayout, which is kept here because the base class has no field for it.
 * WordPracticeBinding includes this layout and drives setVisible from its subtitle.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bean.edu.toeic.words.basic.R;

public class ProgressLayoutBinding extends ProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The animation view has an id and sits at slot 1; slot 0 is the root layout, found by its
        // binding tag.
        sViewsWithIds.put(R.id.item_progress, 1);
    }
    private final ConstraintLayout progressLayout;

    /**
     * Bit 0x1 marks a new flag and 0x2 the initial pass; all ones until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ProgressLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            );
        this.progressLayout = (ConstraintLayout) bindings[0];
        this.progressLayout.setTag(null);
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
    public void setVisible(java.lang.Boolean Visible) {
        this.mVisible = Visible;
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
        // Only variable id 12 is accepted; other ids return false.
        if (12 == variableId) {
            setVisible((java.lang.Boolean) variable);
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
        // Flags are copied and cleared under the lock so a setVisible during the pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
        // A null flag unboxes to false, so the layout stays GONE until visible is set to true.
        boolean visibleUnboxed = safeUnbox(visible);
        // read visible ? View.VISIBLE : View.GONE
        visibleViewVISIBLEViewGONE = ((visibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x3L) != 0) {
                if(visibleUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Mask 0x3 is flag or initial, so the first pass hides the layout even when setVisible was
        // never called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressLayout.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
}
