/*
 * Binds a title and subtitle into a dialog card and drives an included progress layout from the
 * subtitle. setTitle marks bit 0x4 and setSubtitle bit 0x2, and executeBindings sets the texts and
 * shows the progress only while the subtitle is empty. The included ProgressBinding is a child
 * binding: invalidateAll, hasPendingBindings and setLifecycleOwner all forward to it. Each pass
 * ends with executeBindingsOn(progress), so the child applies the visibility it was just given in
 * the same pass. The exit button is only located by id.
 */
package com.bean.edu.toefl.words.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.bean.edu.toefl.words.databinding.DialogTranslateBinding;

public class WordPracticeBinding extends DialogTranslateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout_progress include sits inside the view at slot 1, and its binding is placed at
        // slot 4 of the bindings array, which is why slot 4 is cast to ProgressBinding.
        sIncludes.setIncludes(1, new String[]{"layout_progress"},new int[]{4}, new int[]{
                com.bean.edu.toeic.words.basic.R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.btn_exit, 5);
    }
    private final CardView cardView;
    private final ConstraintLayout layoutRoot;

    // 0x1: progress, 0x2: subtitle, 0x4: title, 0x8: initial binding
    private long mDirtyFlags = -1L;

    public WordPracticeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root card 0, inner layout 1, the two text views 2 and 3, the progress binding
        // 4 and the exit button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WordPracticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageButton) bindings[5]
            , (ProgressBinding) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests are passed
        // up to this binding.
        setContainedBinding(this.progress);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the child too ensures its visibility is reapplied on the next pass, not
        // just this binding's texts.
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since the child is only executed from
        // this binding's executeBindings.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the title and id 38 the subtitle; other ids return false.
        if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((ProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(ProgressBinding Progress, int fieldId) {
        // A whole-object change reported for the included binding marks bit 0x1 and asks the base
        // class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child binding uses the same lifecycle owner as its parent.
        progress.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean subtitleEmpty = false;
        java.lang.String title = null;
        java.lang.String subtitle = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read subtitle
        subtitle = mSubtitle;
        // read title
        title = mTitle;

        // TextUtils.isEmpty treats null and zero length alike, so either shows the progress, while
        // any subtitle text hides it.
        if ((dirtyFlags & 0xaL) != 0) {
        // read TextUtils.isEmpty(subtitle)
        subtitleEmpty = TextUtils.isEmpty(subtitle);
        }
        // Mask 0xa is subtitle or initial, so the progress visibility and the subtitle text always
        // change together.
        if ((dirtyFlags & 0xaL) != 0) {
            this.progress.setVisible(subtitleEmpty);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // Mask 0xc is title or initial, so a title change alone skips the subtitle work.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Runs the child's pending bindings after setVisible, so the progress visibility is
        // applied in this same pass.
        executeBindingsOn(progress);
    }
}
