/*
 * Binds the daily-selection dialog layout to two variables, a DailySelectionDialog and a
 * MainViewModel, through androidx data binding. Setters and LiveData changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits and updates only
 * the views they cover. The back button sends clicks to the dialog's onClickDismiss through one
 * reused DailyClickListener. The recycler view receives the current value of the view model's
 * selectedDailies LiveData. Bits: 0x1 list value changed, 0x2 dialog set, 0x4 view model set, 0x8
 * full rebind.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bean.edu.toefl.words.databinding.DialogDailySelectionBinding;
import com.bean.edu.toefl.words.view.dialog.daily.DailySelectionDialog;
import com.bean.edu.toefl.words.repository.local.db.entity.Daily;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.bean.edu.toeic.words.basic.R;

import java.util.List;

public class DailyListBinding extends DialogDailySelectionBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 3 holds the text view found by id. Slot 0 is the root, and slots 1 and 2 are the back
    // button and recycler view.
    sViewsWithIds.put(R.id.textView6, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  // listeners
  private com.bean.edu.toefl.words.binding.DailyListBinding.DailyClickListener mDailyClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public DailyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array (root, back button, recycler view, text view), and the
    // private constructor unpacks it by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DailyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots. Slot 0 is the selectedDailies LiveData registered
    // in executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views.
    this.mRootLayout.setTag(null);
    this.mBackButton.setTag(null);
    this.mRecyclerView.setTag(null);
    setRootTag(root);
    // Starts with only the full-rebind bit, so the first executeBindings sets both the listener
    // and the list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any partial bits with 0x8, which both masks in executeBindings (0xa and 0xd)
        // include.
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
  public void setWordViewModel(@Nullable DailySelectionDialog WordViewModel) {
    this.mWordViewModel = WordViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Property id 11 is the same id that setVariable routes to this setter, and 32 below matches
    // setMainViewModel.
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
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
    // An unknown id returns false, so the caller can tell the variable does not belong to this
    // layout.
    if (11 == variableId) {
      setWordViewModel((DailySelectionDialog) variable);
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
        return onChangeMainViewModelDailyList((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true lets the base class schedule a rebind. Only bit 0x1 is set, and 0x1 & 0xa is
   * zero, so the pass refreshes the list but leaves the back-button listener alone.
   */
  private boolean onChangeMainViewModelDailyList(androidx.lifecycle.MutableLiveData<List<Daily>> mainViewModelDailyList, int fieldId) {
    // field id 0 stands for any property of the observed object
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
    // Reading and clearing the flags under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DailySelectionDialog wordViewModel = mWordViewModel;
    List<Daily> mainViewModelDailyListGetValue = null;
    com.bean.edu.toefl.words.binding.DailyListBinding.DailyClickListener wordViewModelJavaLangObjectNullMWordViewModelOnClickListener = null;
    LiveData<List<Daily>> mainViewModelDailyList = null;
    MainViewModel mainViewModel = mMainViewModel;

    // Example: setWordViewModel sets 0x2, and 0x2 & 0xa is nonzero, so the listener is rebound. A
    // null dialog skips this block and leaves the listener null.
    if ((dirtyFlags & 0xaL) != 0 && wordViewModel != null) {
                com.bean.edu.toefl.words.binding.DailyListBinding.DailyClickListener value = mDailyClickListener;
                // One listener object is kept and pointed at each new dialog, rather than a new
                // one per pass.
                if (value==null)
                    value = mDailyClickListener = new DailyClickListener();
            wordViewModelJavaLangObjectNullMWordViewModelOnClickListener = value.bind(wordViewModel);
    }

    if ((dirtyFlags & 0xdL) != 0) {
        if (mainViewModel != null) {
            // read mainViewModel.selectedDailies
            mainViewModelDailyList = mainViewModel.getSelectedDailies();
        }
        // Registering under local id 0 sends this LiveData's changes to onFieldChange case 0.
        // Passing null when no view model is set drops the earlier observation.
        updateLiveDataRegistration(0, mainViewModelDailyList);

        if (mainViewModelDailyList != null) {
            // read mainViewModel.selectedDailies.getValue()
            mainViewModelDailyListGetValue = mainViewModelDailyList.getValue();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // A null listener here removes click handling from the back button.
        this.mBackButton.setOnClickListener(wordViewModelJavaLangObjectNullMWordViewModelOnClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The list is null when the view model or its LiveData value is absent.
        ViewBindings.setAdapterData(this.mRecyclerView, mainViewModelDailyListGetValue);
    }
  }
  // Listener Stub Implementations
  public static class DailyClickListener implements android.view.View.OnClickListener{
    private DailySelectionDialog mViewModel;

    /**
     * Returns null for a null dialog, so a caller that sets the result as the listener clears
     * click handling. executeBindings only calls it with a non-null dialog.
     */
    public DailyClickListener bind(DailySelectionDialog value) {
      this.mViewModel = value;
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Passes the clicked view to the dialog's onClickDismiss.
        this.mViewModel.onClickDismiss(arg0);
    }
  }
}
