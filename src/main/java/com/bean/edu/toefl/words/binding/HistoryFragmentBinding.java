/*
 * Binds the history fragment layout to two variables. A HistoryFragment receives button clicks and
 * pull-to-refresh, and a MainViewModel's refreshing and rewrite-flag LiveData drive the refresh
 * indicator and the included empty layout. Listener objects created once in the constructor call
 * back into onItemClick and onItemRefresh, which read the current HistoryFragment at event time
 * and do nothing while it is null. Dirty bits are 0x1 refreshing LiveData, 0x2 rewrite-flag
 * LiveData, 0x4 new HistoryFragment, 0x8 new MainViewModel and 0x10 full invalidation;
 * executeBindings updates only the views whose inputs are dirty.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bean.edu.toefl.words.listener.callback.PositionClickListener;
import com.bean.edu.toefl.words.listener.callback.PositionRefreshListener;
import com.bean.edu.toefl.words.models.enums.QuestionType;
import com.bean.edu.toefl.words.adapter.history.HistoryFragment;
import com.bean.edu.toefl.words.databinding.FragmentHistoryBinding;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class HistoryFragmentBinding extends FragmentHistoryBinding implements PositionClickListener.ItemClickCallback, PositionRefreshListener.PositionRefreshCallback {
    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES;
    private static final android.util.SparseIntArray VIEW_ID_MAP;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final LayoutEmptyBinding emptyLayout;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eight binding slots. The include sits inside the ConstraintLayout in slot 1 and its
        // binding lands in slot 4, while the SwipeRefreshLayout root is slot 0.
        EMPTY_INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        EMPTY_INCLUDES.setIncludes(1, new String[]{"layout_empty"}, new int[]{4}, new int[]{com.bean.edu.toeic.words.basic.R.layout.layout_empty});
        // Untagged views found by id fill slots 5 to 7.
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(com.bean.edu.toeic.words.basic.R.id.frag_history_group_type_sentence, 5);
        VIEW_ID_MAP.put(com.bean.edu.toeic.words.basic.R.id.history_list, 6);
        VIEW_ID_MAP.put(com.bean.edu.toeic.words.basic.R.id.history_list_rewrite, 7);
    }

    public HistoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, EMPTY_INCLUDES, VIEW_ID_MAP));
    }

    private HistoryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the refreshing LiveData and slot 1 the rewrite flag.
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (MaterialButtonToggleGroup) bindings[5]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LayoutEmptyBinding) bindings[4];
        setContainedBinding(this.emptyLayout);

        setRootTag(root);
        // The numbers are source ids handed back to the callbacks: 2 for the first button, 3 for
        // the second, 1 for refresh. They must stay in step with the switch in
        // onItemClick.
        firstClickListener = new PositionClickListener(this, 2);
        secondClickListener = new PositionClickListener(this, 3);
        refreshListener = new PositionRefreshListener(this, 1);
        // Called after the listeners are created, so the first pass, which has bit 0x10 set,
        // attaches non-null listeners.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in the included empty layout both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is part of every update mask in executeBindings, so setting it alone
            // rebinds everything and reattaches the listeners.
            mDirtyFlags = 0x10L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the group view model and 32 the main view model; any other id returns false.
        if (11 == variableId) {
            setGroupViewModel((HistoryFragment) variable);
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
    protected boolean onFieldChange(int index, Object object, int field) {
        // The slot index picks the handler; field 0 is a change of the LiveData's value, and true
        // asks for a rebind.
        switch (index) {
            case 0 :
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, field);
            case 1 :
                return onLoadingStateChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, field);
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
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
    private boolean onLoadingStateChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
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
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included layout's LiveData observe the same owner.
        emptyLayout.setLifecycleOwner(owner);
    }
    
    @Override
    public void setGroupViewModel(HistoryFragment GroupViewModel) {
        // No view reads this variable during binding, so bit 0x4 triggers no view update; the
        // click and refresh callbacks pick up the new instance the next time they fire.
        this.groupViewModel = GroupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void setMainViewModel(MainViewModel MainViewModel) {
        // Stored before flagging, so the scheduled pass reads the new instance and re-registers
        // both of its LiveData.
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set fresh bits and
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel tmpMainViewModel = mainViewModel;
        boolean viewModelRefreshingGetValueBooleanValue = false;
        LiveData<Boolean> viewModelRefreshing = null;
        LiveData<Boolean> viewModelLoadingState = null;
        Boolean viewModelRefreshingGetValue = null;
        Boolean viewModelLoadingStateGetValue = null;

        if ((dirtyFlags & 0x1bL) != 0) {
            // Runs for a refreshing change, a new main view model or a full invalidation.
            // safeUnbox turns a null view model, LiveData or value into false, so the indicator is
            // switched off in those cases.
            if ((dirtyFlags & 0x19L) != 0) {
                if (tmpMainViewModel != null) {
                    // read mainViewModel.refreshing
                    viewModelRefreshing = tmpMainViewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read mainViewModel.refreshing.getValue()
                    viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                }

                // read mainViewModel.refreshing.getValue().booleanValue()
                viewModelRefreshingGetValueBooleanValue = ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
            }

            // Runs for a rewrite-flag change, a new main view model or a full invalidation; slot 1
            // is re-registered, so a replaced view model's LiveData is watched instead of the old
            // one.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (tmpMainViewModel != null) {
                    // read mainViewModel.rewriteFlag (the history is empty)
                    viewModelLoadingState = tmpMainViewModel.getRewriteFlag();
                }
                updateLiveDataRegistration(1, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read mainViewModel.rewriteFlag.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full invalidation; they are final and never change,
            // so later passes skip this step.
            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingGetValueBooleanValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The empty flag is passed as a Boolean that may be null.
            this.emptyLayout.setEmpty(viewModelLoadingStateGetValue);
        }
        // Runs the empty layout's pending bindings inside this pass.
        ViewDataBinding.executeBindingsOn(emptyLayout);
    }


    /**
     * Refresh callback: sourceId is not checked, so any refresh reloads sentences, and nothing
     * happens while no HistoryFragment is set.
     */
    @Override
    public final void onItemRefresh(int sourceId) {
        // Copied to a local so the null check and the call use the same instance even if the
        // variable is replaced meanwhile.
        final HistoryFragment groupViewModel = this.groupViewModel;

        boolean groupViewModelJavaLangObjectNull = false;


        groupViewModelJavaLangObjectNull = (groupViewModel) != (null);
        if (groupViewModelJavaLangObjectNull) {
            groupViewModel.reloadSentences();
        }
    }
    /**
     * Click callback: source 3 switches the history to the rewrite type and 2 to the arrange type,
     * passing along the clicked view; any other id or a null HistoryFragment does nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean groupViewModelJavaLangObjectNull = false;
        HistoryFragment groupViewModel = this.groupViewModel;


        groupViewModelJavaLangObjectNull = (groupViewModel) != (null);
        switch(sourceId) {
            case 3: {
                if (groupViewModelJavaLangObjectNull) {
                    groupViewModel.switchHistory(callbackArg_0, QuestionType.TYPE_REWRITE);
                }
                break;
            }
            case 2: {
                if (groupViewModelJavaLangObjectNull) {
                    groupViewModel.switchHistory(callbackArg_0, QuestionType.TYPE_ARRANGE);
                }
                break;
            }
        }
    }
}
