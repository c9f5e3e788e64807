/*
 * Connects a feedback dialog layout to a MainViewModel text field and a FeedbackDialog presenter.
 * setPresenter marks bit 0x2 and setMainViewModel bit 0x4. The feedback ObservableField is
 * registered as local field 0 during executeBindings, so later set calls on it mark bit 0x1. Each
 * pass reuses two cached click listeners pointed at the current presenter, copies the field's text
 * into the input, and attaches the text watcher only on the initial pass. Typed text flows back
 * through the inverse listener into the same field.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bean.edu.toefl.words.databinding.DialogFeedbackBinding;
import com.bean.edu.toefl.words.view.dialog.feedback.FeedbackDialog;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.ui.custom.ActionEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the input field two ways to mainViewModel.feedbackText. The left button is wired to the
 * presenter's onClickCancel and the right button to its onClickSend.
 */
public class QuestionInputBinding extends DialogFeedbackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final RelativeLayout root;
    /**
     * Both listener instances are created once and reused across passes; setValue only retargets
     * them at the current presenter.
     */
    private SecondaryClickListener mPresenterOnClickSend2AndroidViewViewOnClickListener;
    private PrimaryClickListener mPresenterOnClickCancel2AndroidViewViewOnClickListener;
    // Writes the typed text back into mainViewModel.feedbackText
    private InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current contents of the edit text as a String, which is written back
            // below.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
            // mainViewModel.feedbackText != null
            boolean mainViewModelFeedbackTextJavaLangObjectNull = false;
            // mainViewModel
            MainViewModel mainViewModel = mMainViewModel;
            // mainViewModel.feedbackText
            ObservableField<java.lang.String> mainViewModelFeedbackText = null;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;

            // Each step is null-checked, so text typed while no view model or no feedback field is
            // set is dropped without error.
            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {

                mainViewModelFeedbackText = mainViewModel.getFeedbackText();
                mainViewModelFeedbackTextJavaLangObjectNull = (mainViewModelFeedbackText) != (null);
                if (mainViewModelFeedbackTextJavaLangObjectNull) {

                    mainViewModelFeedbackText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // 0x1: mainViewModel.feedbackText, 0x2: presenter, 0x4: mainViewModel, 0x8: initial binding
    private long mDirtyFlags = -1L;

    public QuestionInputBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root layout at 0, input at 1, right button at 2 and left button at 3, all
        // found by binding tags and cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot for the feedback text observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (ActionEditText) bindings[1]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.inputText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 still satisfies all three masks used in executeBindings (0xa, 0xd
            // and 0x8), so a full pass rewires the buttons, reloads the text and attaches the
            // watcher.
            mDirtyFlags = 0x8L;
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
    public void setPresenter(FeedbackDialog Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 11 and id 32 in these notifications match the ids routed by setVariable.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the presenter and id 32 the view model; anything else returns false.
        if (11 == variableId) {
            setPresenter((FeedbackDialog) variable);
        }
        else if (32 == variableId) {
            setMainViewModel((MainViewModel) variable);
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
                return onChangeMainViewModelFeedbackText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelFeedbackText(ObservableField<java.lang.String> MainViewModelFeedbackText, int fieldId) {
        // fieldId 0 is the whole-object change sent by ObservableField.set, so any new text marks
        // bit 0x1 and the base class schedules a rebind.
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
        SecondaryClickListener presenterOnClickSend2AndroidViewViewOnClickListener = null;
        PrimaryClickListener presenterOnClickCancel2AndroidViewViewOnClickListener = null;
        java.lang.String mainViewModelFeedbackTextGet = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a set that arrives during this pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        // read presenter
        FeedbackDialog presenter = mPresenter;
        // read mainViewModel
        MainViewModel mainViewModel = mMainViewModel;

        // Mask 0xa is presenter or initial. With a null presenter this block is skipped and both
        // locals stay null, so the buttons below get null listeners.
        if ((dirtyFlags & 0xaL) != 0 && presenter != null) {
            if (mPresenterOnClickSend2AndroidViewViewOnClickListener == null) {
                mPresenterOnClickSend2AndroidViewViewOnClickListener = new SecondaryClickListener();
            }
            // setValue returns null for a null presenter and the listener itself otherwise.
            presenterOnClickSend2AndroidViewViewOnClickListener = mPresenterOnClickSend2AndroidViewViewOnClickListener.setValue(presenter);
            if (mPresenterOnClickCancel2AndroidViewViewOnClickListener == null) {
                mPresenterOnClickCancel2AndroidViewViewOnClickListener = new PrimaryClickListener();
            }
            presenterOnClickCancel2AndroidViewViewOnClickListener = mPresenterOnClickCancel2AndroidViewViewOnClickListener.setValue(presenter);
        }
        // Mask 0xd covers the field, the view model and the initial pass; for example, swapping
        // the view model (0x4) reregisters and reloads the text even if the old field never
        // changed.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<java.lang.String> mainViewModelFeedbackText = null;
            if (mainViewModel != null) {
                // read mainViewModel.feedbackText
                mainViewModelFeedbackText = mainViewModel.getFeedbackText();
            }
            // Called even with null so that a field from an earlier view model is unregistered and
            // stops marking this binding dirty.
            updateRegistration(0, mainViewModelFeedbackText);
            if (mainViewModelFeedbackText != null) {
                // read mainViewModel.feedbackText.get()
                mainViewModelFeedbackTextGet = mainViewModelFeedbackText.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.leftButton.setOnClickListener(presenterOnClickCancel2AndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(presenterOnClickSend2AndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or field leaves the text null here.
            TextViewBindingAdapter.setText(this.inputText, mainViewModelFeedbackTextGet);
        }
        // Only a pass that includes the initial bit attaches the watcher; later passes leave it in
        // place, so the inverse listener is wired again only after another invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTextandroidTextAttrChanged);
        }
    }
    /**
     * Wired to the left button. A click calls value.onClickCancel, so this listener is only
     * handed out after setValue with a non-null presenter.
     */
    public static class PrimaryClickListener implements View.OnClickListener{
        private FeedbackDialog value;
        public PrimaryClickListener setValue(FeedbackDialog value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the button's listener, not
            // wire one that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickCancel(arg0);
        }
    }
    /**
     * Wired to the right button. A click calls value.onClickSend, and the same non-null presenter
     * rule applies.
     */
    public static class SecondaryClickListener implements View.OnClickListener{
        private FeedbackDialog value;
        public SecondaryClickListener setValue(FeedbackDialog value) {
            this.value = value;
            // Same null mapping as PrimaryClickListener.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSend(arg0);
        }
    }
}
