/*
 * Binds a Question's user answer and an observable integer onto a counter text inside a linear
 * layout, whose status image is located by id. Two observables are registered: local field 0 for
 * the question and 1 for the index; their changes set dirty bits 0x1 and 0x2, while 0x4 means a
 * full rebind. executeBindings copies and clears the flags under the lock, then recomputes only
 * what changed: the text when 0x1 or 0x4 is set, the colours when 0x2 or 0x4 is set. An index of 0
 * gives textColor on windowBackground; any other value gives white on red_A700.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;

import com.bean.edu.toefl.words.databinding.LayoutSpeakBinding;
import com.bean.edu.toeic.words.basic.R;
import androidx.annotation.Nullable;

public class QuestionStatusBinding extends LayoutSpeakBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The status image is found through its resource id and stored in slot 2, which the
        // constructor passes to the superclass as the ImageView.
        sViewsWithIds.put(R.id.speak_img_status, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    // bit 0: question changed, bit 1: index changed, bit 2: full rebind pending
    private long mDirtyFlags = -1L;
    public QuestionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the counter text, 2 the status image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the two local field ids used with updateRegistration: 0 for the
        // question and 1 for the index.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the layout and the counter have their tags cleared; the status image was mapped
        // through its id entry.
        this.textCount.setTag(null);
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
                // Bit 0x4 is included in both the 0x5 and 0x6 masks, so a full rebind refreshes
                // the text and the colours alike.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the index and id 36 the question, the same ids their setters announce; the cast
        // to ObservableField<Integer> is unchecked.
        if (6 == variableId) {
            setIndex((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (36 == variableId) {
            setQuestion((com.bean.edu.toefl.words.models.Question) variable);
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
                return onChangeQuestion((com.bean.edu.toefl.words.models.Question) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestion(com.bean.edu.toefl.words.models.Question Question, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.Integer> Status, int fieldId) {
        // As with the question, only field id 0 marks the index dirty; other field ids report no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setIndex(androidx.databinding.ObservableField<java.lang.Integer> Status) {
        // The observable passed in is kept as mCurrentIndex and registered under local field 1, so
        // its changes reach case 1 in onFieldChange.
        updateRegistration(1, Status);
        this.mCurrentIndex = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setQuestion(com.bean.edu.toefl.words.models.Question Question) {
        updateRegistration(0, Question);
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bean.edu.toefl.words.models.Question questionItem = mQuestion;
        java.lang.String questionItemMUserAnswer = null;
        androidx.databinding.ObservableField<java.lang.Integer> status = mCurrentIndex;
        java.lang.Integer javaLangIntegerStatusGet = null;
        boolean constantEqualsBooleanJavaLangIntegerSafeUnbox0 = false;
        int textCountTextColor = 0;
        int textCountBackgroundColorRes = 0;

        // Mask 0x5 means the question changed or a full rebind is pending; a null question leaves
        // the text null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (questionItem != null) {
                    // read question.MUserAnswer
                    questionItemMUserAnswer = questionItem.getMUserAnswer();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null observable or a null stored value leaves the Integer null, and safeUnbox
                // turns null into 0, so both cases colour the counter like index 0.
                if (status != null) {
                    // read status.get()
                    javaLangIntegerStatusGet = status.get();
                }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(status.get())) == (0)
                constantEqualsBooleanJavaLangIntegerSafeUnbox0 = (androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerStatusGet)) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(constantEqualsBooleanJavaLangIntegerSafeUnbox0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(!(constantEqualsBooleanJavaLangIntegerSafeUnbox0)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.getColorFromResource(textCount, (androidx.databinding.ViewDataBinding.safeUnbox(status.get())) == (0) ? R.color.textColor : R.color.white)
                textCountTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(textCount, ((constantEqualsBooleanJavaLangIntegerSafeUnbox0) ? (R.color.textColor) : (R.color.white)));


                // read ((androidx.databinding.ViewDataBinding.safeUnbox(status.get())) == (0)) ? R.color.windowBackground : R.color.red_A700
                textCountBackgroundColorRes = ((constantEqualsBooleanJavaLangIntegerSafeUnbox0) ? (R.color.windowBackground) : (R.color.red_A700));
        }
        // Colours are written only when the index changed or a full rebind is pending, so a new
        // question alone leaves them as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            com.bean.edu.toefl.words.utils.ViewBindings.setCustomBackground(this.textCount, textCountBackgroundColorRes);
            this.textCount.setTextColor(textCountTextColor);
        }
        // The answer text is written only for a question change or a full rebind, so index updates
        // never overwrite it.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, questionItemMUserAnswer);
        }
    }
}
