/*
 * Binds the write-word screen: an input field two-way bound to the main view model's grammar
 * input, a results list fed from its grammar results LiveData, and next and clear buttons routed
 * to a GrammarFragment. Text typed into editInput flows through mInputWatcher into the
 * ObservableField. The field's change notification comes back through slot 0 as bit 0x1 and
 * rebinds the input text and the buttons' visibility. The results LiveData sits in slot 1 and
 * refreshes only the list.
 */
package com.bean.edu.toefl.words.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.adapter.grammar.GrammarFragment;
import com.bean.edu.toefl.words.databinding.FragmentGrammarBinding;
import com.bean.edu.toefl.words.models.ResultX;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.bean.edu.toeic.words.basic.R;

import java.util.List;

public class WriteWordBinding extends FragmentGrammarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 receive the title text and the card, which have ids but no binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView7, 5);
        sViewsWithIds.put(R.id.write_any_card, 6);
    }
    // views
    private final NestedScrollView mScrollRoot;
    // listeners
    private OnClearClickListener mOnClearClickListener;
    /**
     * Both click listeners are created on the first pass that has a fragment and are then reused;
     * only their target changes.
     */
    private OnNextClickListener mOnNextClickListener;
    /**
     * Called on each text change of editInput once a full rebind has attached it.
     */
    private InverseBindingListener mInputWatcher;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public WriteWordBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the scroll root, 1 editInput, 2 buttonNext, 3 buttonClear, 4
        // listResults, and 5 and 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WriteWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the input field, 1 for the results LiveData.
        super(bindingComponent, root, 2
                , (TextView) bindings[5]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (CardView) bindings[6]
                , (EditText) bindings[1]
                , (RecyclerView) bindings[4]
        );
        mInputWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the edited text back into the main handler's grammar input
                String mainHandlerGrammarInputJavaLangObjectNullConvertedString = TextViewBindingAdapter.getTextString(editInput);
                // While no main view model or no input field is set, the typed text is not stored
                // anywhere.
                MainViewModel mainHandler = mMainHandler;
                if (mainHandler != null) {
                    ObservableField<String> mainHandlerGrammarInput = mainHandler.getGrammarInput();
                    if (mainHandlerGrammarInput != null) {
                        // Setting the field notifies slot 0 and schedules a rebind that calls
                        // setText with the same text. TextViewBindingAdapter.setText leaves the
                        // view alone when the text is unchanged, so typing does not loop.
                        mainHandlerGrammarInput.set(mainHandlerGrammarInputJavaLangObjectNullConvertedString);
                    }
                }
            }
        };
        this.mScrollRoot = (NestedScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.buttonNext.setTag(null);
        this.buttonClear.setTag(null);
        this.editInput.setTag(null);
        this.listResults.setTag(null);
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
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11 and 32 select the fragment and the main view model; any other id returns false.
        if (11 == variableId) {
            setViewModel((GrammarFragment) variable);
        }
        else if (32 == variableId) {
            setMainHandler((MainViewModel) variable);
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
                return onChangeInputText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeResultList((androidx.lifecycle.MutableLiveData<List<ResultX>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInputText(ObservableField<String> InputText, int fieldId) {
        // Only field id 0 marks the input dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultList(androidx.lifecycle.MutableLiveData<List<ResultX>> ResultList, int fieldId) {
        // Same rule for the results LiveData, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GrammarFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setMainHandler(MainViewModel mainHandler) {
        this.mMainHandler = mainHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made mid-pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ResultX> mainHandlerGrammarResultsData = null;
        LiveData<List<ResultX>> mainHandlerGrammarResults = null;
        GrammarFragment viewModel = this.mViewModel;
        MainViewModel mainHandler = this.mMainHandler;
        int buttonClearAndroidVisibilityMainHandlerGrammarInputJavaLangObjectNullGoneInt10 = 0;
        String mainHandlerGrammarInputJavaLangObjectNullConvertedString = null;
        View.OnClickListener viewModelClearInputJavaLangObjectViewViewOnClickListenerNull = null;
        ObservableField<String> mainHandlerGrammarInput = null;
        View.OnClickListener viewModelCheckStepJavaLangObjectViewViewOnClickListenerNull = null;

        // 0x14 is fragment set or full rebind. Without a fragment both listeners stay null and the
        // buttons end up with no click handler.
        if ((dirtyFlags & 0x14L) != 0) {
            if (viewModel != null) {
                viewModelCheckStepJavaLangObjectViewViewOnClickListenerNull = (((mOnNextClickListener == null) ? (mOnNextClickListener = new OnNextClickListener()) : mOnNextClickListener).withViewModel(viewModel));
                viewModelClearInputJavaLangObjectViewViewOnClickListenerNull = (((mOnClearClickListener == null) ? (mOnClearClickListener = new OnClearClickListener()) : mOnClearClickListener).withViewModel(viewModel));
            }
        }
        // 0x1b gathers every bit that reads from the main view model. The inner masks split it:
        // 0x19 (input, main model, full) for the text and visibility, and 0x1a (results, main
        // model, full) for the list.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (mainHandler != null) {
                    mainHandlerGrammarInput = mainHandler.getGrammarInput();
                }
                updateRegistration(0, mainHandlerGrammarInput);

                // A null field gives null text, which TextUtils.isEmpty counts as empty.
                mainHandlerGrammarInputJavaLangObjectNullConvertedString = (mainHandlerGrammarInput != null) ? mainHandlerGrammarInput.get() : null;

                // Example: the text "cat" leaves the visibility at 0, which is View.VISIBLE. Empty
                // or null text switches both buttons to View.INVISIBLE, which keeps their layout
                // space.
                boolean mainHandlerGrammarInputJavaLangObjectNull1 = TextUtils.isEmpty(mainHandlerGrammarInputJavaLangObjectNullConvertedString);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (mainHandlerGrammarInputJavaLangObjectNull1) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // both buttons are hidden while the input is empty
                if (mainHandlerGrammarInputJavaLangObjectNull1) {
                        buttonClearAndroidVisibilityMainHandlerGrammarInputJavaLangObjectNullGoneInt10 = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (mainHandler != null) {
                    mainHandlerGrammarResults = mainHandler.getGrammarResults();
                }
                // With no main model this passes null, dropping the slot 1 registration and
                // leaving the list data null.
                updateLiveDataRegistration(1, mainHandlerGrammarResults);

                if (mainHandlerGrammarResults != null) {
                    mainHandlerGrammarResultsData = mainHandlerGrammarResults.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.buttonNext.setOnClickListener(viewModelCheckStepJavaLangObjectViewViewOnClickListenerNull);
            this.buttonClear.setOnClickListener(viewModelClearInputJavaLangObjectViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both buttons always receive the same visibility value.
            this.buttonNext.setVisibility(buttonClearAndroidVisibilityMainHandlerGrammarInputJavaLangObjectNullGoneInt10);
            this.buttonClear.setVisibility(buttonClearAndroidVisibilityMainHandlerGrammarInputJavaLangObjectNullGoneInt10);
            TextViewBindingAdapter.setText(this.editInput, mainHandlerGrammarInputJavaLangObjectNullConvertedString);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full rebinds; the three nulls leave the before, on and after text
            // callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.editInput, null, null, null, mInputWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs on a results change, a new main model or a full rebind; a change to the input
            // alone leaves the list untouched.
            ViewBindings.setAdapterData(this.listResults, mainHandlerGrammarResultsData);
        }
    }
    // Listener Stub Implementations
    public static class OnClearClickListener implements android.view.View.OnClickListener{
        private GrammarFragment fragment;

        /**
         * Returns null for a null fragment so the result can go straight to setOnClickListener and
         * clear the handler. The one instance always forwards to the last fragment passed in.
         */
        public OnClearClickListener withViewModel(GrammarFragment viewModel) {
            fragment = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.clearInput(arg0);
        }
    }
    /**
     * Attached to buttonNext; clicks go to checkStep. It follows the same null rule as
     * OnClearClickListener.
     */
    public static class OnNextClickListener implements android.view.View.OnClickListener{
        /**
         * Target of the forwarded click, replaced on each withViewModel call.
         */
        private GrammarFragment fragment;

        public OnNextClickListener withViewModel(GrammarFragment viewModel) {
            fragment = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.checkStep(arg0);
        }
    }
}
