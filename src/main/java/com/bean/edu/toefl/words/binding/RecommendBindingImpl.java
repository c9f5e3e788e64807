/*
 * Wires the uninstall button of the recommend screen to a RecommendFragment. setListener stores
 * the fragment, marks bit 0x1 dirty and requests a rebind. executeBindings then wraps the fragment
 * in a cached OnClickListenerImpl and installs it on the button, or clears the button's listener
 * when the fragment is null. No fields are observed, so only setListener, setVariable and
 * invalidateAll lead to a rebind.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;

import com.bean.edu.toefl.words.databinding.FragmentRecommendBinding;
import com.bean.edu.toefl.words.recommend.RecommendFragment;
import androidx.annotation.Nullable;

public class RecommendBindingImpl extends FragmentRecommendBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are looked up by view id; the other two of the four slots come from layout
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.view, 2);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.recommend_webview, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerCache;

    public RecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.webkit.WebView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.uninstallButton.setTag(null);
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
    public void setListener(RecommendFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the listener variable's id, also matched in setVariable.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setListener((RecommendFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendFragment listener = mListener;
        android.view.View.OnClickListener mboundView1androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    // One wrapper is created on first use and reused afterwards; only its target
                    // fragment is swapped.
                    mboundView1androidViewViewOnClickListener = (((mListenerCache == null) ? (mListenerCache = new OnClickListenerImpl()) : mListenerCache).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener this passes null, removing any earlier click handler.
            this.uninstallButton.setOnClickListener(mboundView1androidViewViewOnClickListener);
        }
    }

    /**
     * Forwards each click, with the clicked view, to the fragment's onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RecommendFragment value;
        public OnClickListenerImpl setValue(RecommendFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the binding install no listener rather than
            // a wrapper with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever setValue last stored; the binding only hands this object out after
            // a non-null setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
