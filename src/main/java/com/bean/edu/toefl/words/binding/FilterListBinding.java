/*
 * Binds the filter dialog layout: a list of filters fed from the main view model's LiveData, three
 * list-type buttons, and reset and apply buttons routed to a FilterListDialog. Setters and the
 * LiveData callback only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates just the views whose bits are set. The
 * three type buttons share one callback, onItemClick, told apart by the number each
 * PositionClickListener was built with, while reset and apply use reusable listener objects that
 * point at the current dialog.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.listener.callback.PositionClickListener;
import com.bean.edu.toefl.words.filterlist.FilterListDialog;
import com.bean.edu.toefl.words.models.Filter;
import com.bean.edu.toefl.words.models.enums.ListType;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.bean.edu.toeic.words.basic.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class FilterListBinding extends FilterFragmentBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of the one title text that has no binding expression to slot 7 of the array
     * filled by mapBindings, so it still reaches the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView5, 7);
    }
    // views
    private final ConstraintLayout mRoot;
    // listeners
    private final View.OnClickListener mOnFavClickListener;
    private final View.OnClickListener mOnAllClickListener;
    private final View.OnClickListener mOnErrorClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Created lazily on the first pass that has a dialog and then reused; only its target is
     * swapped by withViewModel.
     */
    private CancelClickListener mCancelClickListener;
    private OkClickListener mOkClickListener;

    public FilterListBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root layout, 1 to 6 the tagged views and 7 the id-only title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable slot, used for the filter list LiveData.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (MaterialButton) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[5]
                , (TextView) bindings[7]
        );
        this.filterAlphaList.setTag(null);
        this.filterBtnAll.setTag(null);
        this.resetButton.setTag(null);
        this.filterBtnError.setTag(null);
        this.filterBtnFav.setTag(null);
        this.applyButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mOnFavClickListener = new PositionClickListener(this, 3);
        mOnAllClickListener = new PositionClickListener(this, 1);
        mOnErrorClickListener = new PositionClickListener(this, 2);
        // Sets the full-rebind bit so the first pass attaches every listener and fills every view.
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setFilterViewModel((FilterListDialog) variable);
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
                return onChangeFilterList((androidx.lifecycle.MutableLiveData<List<Filter>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFilterList(androidx.lifecycle.MutableLiveData<List<Filter>> FilterList, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFilterViewModel(FilterListDialog FilterViewModel) {
        this.filterViewModel = FilterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Called by {@link PositionClickListener} with the id it was created with.
     * @param viewId id of the clicked list type: 1 all, 2 errors, 3 favorites
     * @param view View that fired the event
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        // Each case copies the field to a local first, so the null check and the call use the same
        // reference. A null dialog makes the click do nothing, and an id outside 1 to 3 matches no
        // case.
        ListType listType;
        switch (viewId) {
            case 1:
                FilterListDialog filterViewModel1 = filterViewModel;
                boolean filterViewModelJavaLangObjectNull = (filterViewModel1) != (null);
                if (!filterViewModelJavaLangObjectNull) {
                    break;
                }
                listType = ListType.TYPE_ALL;
                filterViewModel1.selectListType(view, listType);
                break;
            case 2:
                FilterListDialog filterViewModel2 = filterViewModel;
                boolean filterViewModelJavaLangObjectNull2 = (filterViewModel2) != (null);
                if (!filterViewModelJavaLangObjectNull2) {
                    break;
                }
                listType = ListType.TYPE_ERROR;
                filterViewModel2.selectListType(view, listType);
                break;
            case 3:
                FilterListDialog filterViewModel3 = filterViewModel;
                boolean filterViewModelJavaLangObjectNull3 = (filterViewModel3) != (null);
                if (!filterViewModelJavaLangObjectNull3) {
                    break;
                }
                listType = ListType.TYPE_FAV;
                filterViewModel3.selectListType(view, listType);
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setter running during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Filter> filterListInt0 = null;
        FilterListDialog filterViewModel = this.filterViewModel;
        LiveData<List<Filter>> filterListInt = null;
        View.OnClickListener filterViewModelCancelClickJavaLangObjectViewViewOnClickListenerNull = null;
        MainViewModel mainViewModel = this.mainViewModel;
        View.OnClickListener filterViewModelOkClickJavaLangObjectViewViewOnClickListenerNull = null;

        // 0xa is dialog set (0x2) or full rebind (0x8). With no dialog both listeners stay null,
        // so the buttons end up with no click handler.
        if ((dirtyFlags & 0xaL) != 0) {
            if (filterViewModel != null) {
                filterViewModelCancelClickJavaLangObjectViewViewOnClickListenerNull = (((mCancelClickListener == null) ? (mCancelClickListener = new CancelClickListener()) : mCancelClickListener).withViewModel(filterViewModel));
                filterViewModelOkClickJavaLangObjectViewViewOnClickListenerNull = (((mOkClickListener == null) ? (mOkClickListener = new OkClickListener()) : mOkClickListener).withViewModel(filterViewModel));
            }
        }
        // 0xd is list changed (0x1), main view model set (0x4) or full rebind (0x8). For example,
        // a new value posted to the list sets only 0x1, so only the adapter data is refreshed and
        // the button blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (mainViewModel != null) {
                filterListInt = mainViewModel.getFilterList();
            }
            // Called with null too, which drops any list registered earlier in slot 0.
            updateLiveDataRegistration(0, filterListInt);
            if (filterListInt != null) {
                filterListInt0 = filterListInt.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.setAdapterData(this.filterAlphaList, filterListInt0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.filterBtnAll.setOnClickListener(mOnAllClickListener);
            this.filterBtnError.setOnClickListener(mOnErrorClickListener);
            this.filterBtnFav.setOnClickListener(mOnFavClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.resetButton.setOnClickListener(filterViewModelCancelClickJavaLangObjectViewViewOnClickListenerNull);
            this.applyButton.setOnClickListener(filterViewModelOkClickJavaLangObjectViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class CancelClickListener implements android.view.View.OnClickListener{
        /**
         * Attached to resetButton; clicks are forwarded to onCancelClick.
         */
        private FilterListDialog dialog;

        /**
         * Returns null for a null dialog so the result can go straight to setOnClickListener and
         * clear the handler. The one instance always forwards to the last dialog passed in.
         */
        public CancelClickListener withViewModel(FilterListDialog value) {
            dialog = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.dialog.onCancelClick(arg0);
        }
    }
    /**
     * Attached to applyButton; clicks are forwarded to onClickOk. It follows the same null rule as
     * CancelClickListener.
     */
    public static class OkClickListener implements android.view.View.OnClickListener{
        /**
         * Target of the forwarded click, replaced on each withViewModel call.
         */
        private FilterListDialog dialog;

        public OkClickListener withViewModel(FilterListDialog value) {
            dialog = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.dialog.onClickOk(arg0);
        }
    }
}
