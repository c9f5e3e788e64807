/*
 * Shows a smile or sad icon on a puzzle card depending on whether the observable selected value
 * equals 0. setSelected registers the ObservableField as local field 0, so later set calls on it
 * reach onFieldChange and mark bit 0x1 again without a new setSelected. executeBindings reads the
 * field's current value on each pass and passes the chosen mipmap to ViewBindings.setIcon.
 * setPuzzle only stores the view model and triggers no rebind, and setVariable handles only the
 * selected id.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toeic.words.basic.R;
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;

public class PuzzleFeedbackBinding extends PuzzleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 hold the two flex layouts and the mover found by id; slot 1 is the feedback
        // icon and slot 0 the root card, both found by binding tags.
        sViewsWithIds.put(R.id.flex_answer, 2);
        sViewsWithIds.put(R.id.flex_question, 3);
        sViewsWithIds.put(R.id.puzzle_mover, 4);
    }
    private final CardView cardView;

    // 0x1: selected, 0x4: initial binding
    private long mDirtyFlags = -1L;

    public PuzzleFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PuzzleFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that setSelected registers.
        super(bindingComponent, root, 1
            , (FlexboxLayout) bindings[2]
            , (FlexboxLayout) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.feedbackIcon.setTag(null);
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
    public void setSelected(ObservableField<java.lang.Integer> Selected) {
        // Registering before storing moves the listener from any previous field to the new one, so
        // changes on an old field no longer mark this binding dirty; passing null just
        // unregisters.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 6 matches the id handled in setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPuzzle(PracticeViewModel Puzzle) {
        this.mPuzzle = Puzzle;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is routed; other ids, including any puzzle id, return false.
        if (6 == variableId) {
            setSelected((ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, the selected field.
            case 0 :
                return onChangeSelected((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(ObservableField<java.lang.Integer> Selected, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports; returning true
        // tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<java.lang.Integer> selected = null;
        boolean selectedGetInt0 = false;
        int feedbackIconViewMipmapIcSadViewMipmapIcSmile = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read selected
        selected = mSelected;

        // Mask 0x5 is selected or initial, so the icon is set on the first pass even with no
        // field.
        if ((dirtyFlags & 0x5L) != 0) {
            // read selected.get() == 0
            selectedGetInt0 = ViewDataBinding.safeUnbox((selected != null) ? (selected.get()) : (null)) == 0;

            if ((dirtyFlags & 0x5L) != 0) {
                if(selectedGetInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            feedbackIconViewMipmapIcSadViewMipmapIcSmile = ((selectedGetInt0) ? (R.mipmap.ic_smile) : (R.mipmap.ic_sad));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.setIcon(this.feedbackIcon, feedbackIconViewMipmapIcSadViewMipmapIcSmile);
        }
    }
}
