/*
 * Binds the group list fragment's swipe-to-refresh layout to a MainViewModel. The refresh spinner
 * follows the model's loading LiveData. The binding registers itself, through a
 * PositionRefreshListener, as the refresh callback, and onItemRefresh calls getGroup on the model
 * when one is set. Changes set bits in mDirtyFlags (0x1 loading LiveData changed, 0x2 model
 * replaced, 0x4 full invalidation), and requestRebind later runs executeBindings, which copies and
 * clears them. The listener is installed only on a full invalidation, which the constructor
 * triggers.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bean.edu.toefl.words.databinding.FragmentGroupBinding;
import com.bean.edu.toefl.words.listener.callback.PositionRefreshListener;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.viewmodel.BaseViewModel;
import com.bean.edu.toeic.words.basic.R;

public class GroupListBindingImpl extends FragmentGroupBinding implements PositionRefreshListener.PositionRefreshCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the RecyclerView is found by id (slot 1); the root SwipeRefreshLayout is slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_list, 1);
  }

  private long mDirtyFlags = -1L;

  /**
   * Built once with this binding as its PositionRefreshCallback and the value 1, then installed on
   * the refresh layout by executeBindings.
   */
  private final SwipeRefreshLayout.OnRefreshListener mCallback1;

  public GroupListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private GroupListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single local field: slot 0 observes the loading LiveData.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        );
    this.refreshLayout.setTag(null);
    setRootTag(root);
      // Assigned before invalidateAll schedules the first pass that installs it.
      this.mCallback1 = new PositionRefreshListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets to 0x4, which passes both the 0x4 and 0x7 tests, so the listener and the refresh
      // state are both reapplied.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 32, the id setViewModel notifies with, is applied; other ids return false.
    if (32 == variableId) {
      setViewModel((MainViewModel) variable);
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
        return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    // Only a whole-value notification (field id 0) marks the binding dirty.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable MainViewModel Variable) {
    this.viewModel = Variable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelIsLoadingGetValue = null;
    LiveData<java.lang.Boolean> viewModelIsLoading = null;

    // Any of the three bits re-reads the loading state; a null model or a null value unboxes to
    // false, which stops the refresh spinner.
    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoadingState();
                }
                // Moves the slot 0 observer to the current model's LiveData, or drops it when the
                // model is null.
                updateLiveDataRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
    }
        if ((dirtyFlags & 0x4L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
  }

    /**
     * The position argument is ignored; with no view model set, a refresh gesture does nothing.
     */
    @Override
    public final void onItemRefresh(int position) {
        MainViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.getGroup();
        }
    }
}
