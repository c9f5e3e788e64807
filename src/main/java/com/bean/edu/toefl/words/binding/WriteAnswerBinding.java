/*
 * Binds the written-answer card, whose icon shows a smiling or a sad image according to an
 * ObservableField<Integer> state. setState registers the field in observation slot 1, so any later
 * set on it marks bit 0x2 and schedules a rebind that picks the icon. Bit 0x4 marks a full
 * invalidation and 0x1 a change reported for slot 0. The edit text and suggest button are exposed
 * to callers but receive no bindings here.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.databinding.LayoutWriteBinding;
import com.bean.edu.toefl.words.models.Question;
import com.bean.edu.toefl.words.ui.custom.ActionEditText;
import com.bean.edu.toefl.words.utils.ViewBindings;

public class WriteAnswerBinding extends LayoutWriteBinding {
    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES;
    private static final android.util.SparseIntArray VIEW_ID_MAP;

    private final androidx.cardview.widget.CardView cardView;
    private long mDirtyFlags = -1L;

    static {
        EMPTY_INCLUDES = null;
        // The answer edit text and the suggest button carry no binding tag and are found by id
        // into slots 2 and 3.
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(com.bean.edu.toeic.words.basic.R.id.write_edt_ans, 2);
        VIEW_ID_MAP.put(com.bean.edu.toeic.words.basic.R.id.write_btn_suggest, 3);
    }

    public WriteAnswerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, EMPTY_INCLUDES, VIEW_ID_MAP));
    }

    private WriteAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is handled as a Question and slot 1 as the state field.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[3]
                , (ActionEditText) bindings[2]
                , (ImageView) bindings[1]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies inside the 0x6 mask, so invalidation redraws the icon.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the state variable; any other id returns false.
        if (6 == variableId) {
            setState((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        switch (index) {
            case 0 :
                return onQuestionChanged((Question) object, field);
            case 1 :
                return onSmileStateChanged((ObservableField<Integer>) object, field);
        }
        return false;
    }
    private boolean onQuestionChanged(Question object, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onSmileStateChanged(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    
    @Override
    public void setState(ObservableField<Integer> State) {
        // Registering before storing moves the observer to the new field and drops the old one; a
        // null field unregisters slot 1, and the icon then falls back to the smile image.
        updateRegistration(1, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a state change during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> tmpState = state;
        java.lang.Integer stateGetValue = null;
        int stateGetValueIntValue = 0;
        int stateGetValueIntValueSmileSad = 0;
        boolean StateIsSmile = false;

        // Runs for a state change or a full invalidation; a change in slot 0 alone (0x1) does not
        // update the icon.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null field or a null value unboxes to 0, which selects the smile image; a
                // state of 2, for example, selects the sad image.
                if (tmpState != null) {
                    // read state.get()
                    stateGetValue = tmpState.get();
                }


                // read state.get().intValue()
                stateGetValueIntValue = ViewDataBinding.safeUnbox(stateGetValue);


            // a state of 0 shows the smiling icon, any other the sad one
            StateIsSmile = (stateGetValueIntValue) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(StateIsSmile) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            stateGetValueIntValueSmileSad = StateIsSmile ? com.bean.edu.toeic.words.basic.R.mipmap.ic_smile : com.bean.edu.toeic.words.basic.R.mipmap.ic_sad;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setIcon(this.searchIcon, stateGetValueIntValueSmileSad);
        }
    }
}
