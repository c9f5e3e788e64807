/*
 * Binds the languages screen. An action button is wired to the presenter's dismiss handler, a list
 * is fed from the view model's languages, a summary text shows the switch count as a percentage,
 * and an included progress layout is shown while loading. Each setter or LiveData change sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings reads the bits, re-registers and
 * reads only the LiveData whose bits are set, pushes the values to the views, and finally runs the
 * included layout's bindings. LiveData updates reach onFieldChange only through registrations made
 * in executeBindings, so observation starts with the first pass.
 */
package com.bean.edu.toefl.words.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bean.edu.toefl.words.databinding.FragmentMoreLanguagesBinding;
import com.bean.edu.toefl.words.models.Language;
import com.bean.edu.toeic.words.basic.R;

import java.util.List;

public class LanguageBinding extends FragmentMoreLanguagesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include list for the root (index 0) puts the layout_progress binding into slot 4 of
        // the six-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress"},
            new int[] {4}, new int[] {R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_txt_title, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private ClickHandler mClickHandler;

    public LanguageBinding(DataBindingComponent bindingComponent, View root) {
        // The six slots are: 0 root, 1 action button, 2 history list, 3 summary text, 4 included
        // progress binding and 5 title text, which is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: slot 0 the included progress binding, 1
        // the count, 2 the languages and 3 the loading state. These match the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (com.bean.edu.toefl.words.binding.ProgressBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.actionButton.setTag(null);
        setContainedBinding(this.includedLayout);
        this.historyList.setTag(null);
        this.summaryText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the invalidate-all bit. Every mask in executeBindings includes it,
                // so all views are rebound.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here, because executeBindings runs
        // it.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner, so the owner is passed down to the include
        // as well.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 takes the presenter fragment and id 32 takes the main view model. Other ids return
        // false.
        if (11 == variableId) {
            setPresenter((com.bean.edu.toefl.words.language.MoreLanguagesFragment) variable);
        }
        else if (32 == variableId) {
            setViewModel((com.bean.edu.toefl.words.ui.activity.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration. Each handler sets
        // its bit and returns true, so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgress((com.bean.edu.toefl.words.binding.ProgressBinding) object, fieldId);
            case 1 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLanguages((androidx.lifecycle.MutableLiveData<java.util.List<com.bean.edu.toefl.words.models.Language>>) object, fieldId);
            case 3 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 signals a change of the whole observed object
    private boolean onChangeLayoutProgress(com.bean.edu.toefl.words.binding.ProgressBinding includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguages(androidx.lifecycle.MutableLiveData<java.util.List<com.bean.edu.toefl.words.models.Language>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(com.bean.edu.toefl.words.language.MoreLanguagesFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x10 only affects the click listener, through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.bean.edu.toefl.words.ui.activity.main.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask (0x62, 0x64 and 0x68). A new view model
            // therefore re-reads all three LiveData and moves the registrations onto them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bean.edu.toefl.words.language.MoreLanguagesFragment presenter = this.presenter;
        android.text.Spanned summaryTextExtensionsSpanned = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        java.lang.Integer viewModelCountGetValue = null;
        LiveData<List<Language>> viewModelLanguages = null;
        LiveData<Boolean> viewModelLoadingState = null;
        java.lang.Boolean viewModelLoadingStateGetValue = null;
        com.bean.edu.toefl.words.ui.activity.main.MainViewModel viewModel = this.viewModel;
        com.bean.edu.toefl.words.binding.LanguageBinding.ClickHandler presenterOnClickListener = null;
        boolean viewModelLoadingStateGetValueSafeUnbox = false;
        List<Language> viewModelLanguagesGetValue = null;
        int summaryTextVisibility = 0;
        String summaryTextHtml = null;

        // Mask 0x50 means the presenter changed or everything was invalidated. A null presenter
        // leaves the listener null, which removes the button's click handling.
        if ((dirtyFlags & 0x50L) != 0) {
                if (presenter != null) {
                    // The handler is created once, on first need, and is then rebound to the
                    // current presenter.
                    presenterOnClickListener = (((mClickHandler == null) ? (mClickHandler = new ClickHandler()) : mClickHandler).bind(presenter));
                }
        }
        // Mask 0x6e covers count, languages, loading, view model and invalidate-all. Each inner
        // mask narrows this to one LiveData.
        if ((dirtyFlags & 0x6eL) != 0) {
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            viewModelCount = viewModel.getSwitchCount();
                        }
                        // Registering in slot 1 replaces any earlier count LiveData, so only the
                        // current one's updates reach onChangeCount. A null value unregisters the
                        // slot.
                        updateLiveDataRegistration(1, viewModelCount);

                        if (viewModelCount != null) {
                            viewModelCountGetValue = viewModelCount.getValue();
                        }

                        // Example: a count of 75 yields "75<small><sup>%<sup></small>", which
                        // Html.fromHtml renders as 75 followed by a small superscript percent
                        // sign. A missing value yields "null" in front of the sign.
                        summaryTextHtml = String.valueOf(viewModelCountGetValue) + "<small><sup>%<sup></small>";
                        summaryTextExtensionsSpanned = Html.fromHtml(summaryTextHtml);
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            viewModelLanguages = viewModel.getLanguages();
                        }
                        updateLiveDataRegistration(2, viewModelLanguages);

                        if (viewModelLanguages != null) {
                            viewModelLanguagesGetValue = viewModelLanguages.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            viewModelLoadingState = viewModel.getLoadingState();
                        }
                        updateLiveDataRegistration(3, viewModelLoadingState);

                        if (viewModelLoadingState != null) {
                            viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                        }

                        // safeUnbox maps a null loading value to false.
                        viewModelLoadingStateGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelLoadingStateGetValueSafeUnbox) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // The summary is visible only while the unboxed loading value is true.
                        // GONE removes it from the layout instead of leaving blank space.
                        summaryTextVisibility = viewModelLoadingStateGetValueSafeUnbox ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.actionButton.setOnClickListener(presenterOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The include receives the raw Boolean, which may be null, while the summary uses the
            // unboxed value.
            this.includedLayout.setVisible(viewModelLoadingStateGetValue);
            this.summaryText.setVisibility(summaryTextVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null view model or an unset LiveData passes a null list to setAdapterData.
            com.bean.edu.toefl.words.utils.ViewBindings.setAdapterData(this.historyList, viewModelLanguagesGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summaryTextExtensionsSpanned);
        }
        // This runs last, so the include applies the visibility just set on it within the same
        // pass.
        executeBindingsOn(includedLayout);
    }
        /**
         * Forwards clicks to the presenter's onClickDismiss. One instance serves the binding for
         * its whole life.
         */
        public static class ClickHandler implements android.view.View.OnClickListener{
            private com.bean.edu.toefl.words.language.MoreLanguagesFragment Presenter;
        @Override
        public void onClick(android.view.View arg0) {
            Presenter.onClickDismiss(arg0);

        }
        /**
         * A null presenter returns null, so setOnClickListener removes the listener. Otherwise the
         * same instance is returned with the new presenter swapped in.
         */
        public ClickHandler bind(com.bean.edu.toefl.words.language.MoreLanguagesFragment value) {
            Presenter = value;
            return value == null ? null : this;
        }
    }
    // each bit marks a bound value that must be read again
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
