/*
 * Binds the word fragment layout to a WordFragment presenter and a MainViewModel, and hosts an
 * included empty-state binding. Three LiveData values from the view model are observed in local
 * slots 0 to 2: loading state, word-loaded state and the alphabet list. Each change sets a dirty
 * bit, and executeBindings recomputes only the views whose masks include that bit. The
 * swipe-to-refresh gesture calls onItemRefresh, which asks the presenter for the word list. The
 * find button toggles meanings through a reused ShowMeanClickListener. Bits: 0x1 loading, 0x2
 * empty state, 0x4 alphabets, 0x8 presenter, 0x10 view model, 0x20 full rebind.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bean.edu.toefl.words.adapter.word.WordFragment;
import com.bean.edu.toefl.words.databinding.FragmentWordBinding;
import com.bean.edu.toefl.words.listener.callback.PositionRefreshListener;
import com.bean.edu.toefl.words.models.Alphabet;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.bean.edu.toeic.words.basic.R;

import java.util.List;

public class FragmentWordBindingImpl extends FragmentWordBinding implements PositionRefreshListener.PositionRefreshCallback {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    // The empty-state layout is included in the root (slot 0), and its binding goes into slot 4.
    sIncludes.setIncludes(0, new String[] {"layout_empty"}, new int[] {4}, new int[] {R.layout.layout_empty});
    sViewsWithIds = new android.util.SparseIntArray();
    // These five views are found by id and placed in slots 5 to 9. The find button, alphabet list
    // and refresh layout use slots 1 to 3.
    sViewsWithIds.put(R.id.word_list, 5);
    sViewsWithIds.put(R.id.word_fab_filter, 6);
    sViewsWithIds.put(R.id.word_fab_search, 7);
    sViewsWithIds.put(R.id.word_fab_menu, 8);
    sViewsWithIds.put(R.id.word_searchview, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  private final LayoutEmptyBinding mLayoutEmpty;
  // listeners
  private com.bean.edu.toefl.words.binding.FragmentWordBindingImpl.ShowMeanClickListener mShowMeanClickListener;
  /**
   * Built with id 1 in the constructor. onItemRefresh ignores the id.
   */
  private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots, one for each LiveData registered in executeBindings.
    super(bindingComponent, root, 3
        , (android.widget.ImageButton) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.SearchView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mLayoutEmpty = (LayoutEmptyBinding) bindings[4];
    // Makes the included binding a child of this one.
    setContainedBinding(this.mLayoutEmpty);
    this.findLeftButton.setTag(null);
    this.mAlphabetList.setTag(null);
    this.mSwipeRefresh.setTag(null);
    setRootTag(root);
    // listeners
    mRefreshListener = new PositionRefreshListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    // The child binding is invalidated too, so a full rebind also refreshes the empty-state view.
    mLayoutEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here.
    if (mLayoutEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setPresenter(@Nullable WordFragment Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Ids 11 and 32 match the ids that setVariable dispatches on.
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
    this.mMainViewModel = MainViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setPresenter((WordFragment) variable);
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
    // Slot numbers match the updateLiveDataRegistration calls: 0 loading state, 1 word-loaded
    // state, 2 alphabets.
    switch (localFieldId) {
      case 0 :
        return onChangeMainViewModelLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeMainViewModelEmptyState((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeMainViewModelAlphabets((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for any property of the observed object
  private boolean onChangeMainViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelLoadingState, int fieldId) {
    // A change to the loading state marks 0x1, which reruns only the spinner branch (mask 0x31).
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }
  /**
   * Marks 0x2, which selects the branch for the empty-state view and find-button visibility (mask
   * 0x32).
   */
  private boolean onChangeMainViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelEmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
        return true;
    }
    return false;
  }
  /**
   * Marks 0x4, which only the alphabet branch (mask 0x34) tests.
   */
  private boolean onChangeMainViewModelAlphabets(androidx.lifecycle.MutableLiveData<List<Alphabet>> mainViewModelAlphabets, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the child observe LiveData under the same lifecycle.
    mLayoutEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onItemRefresh(int callbackArg_0) {
    // The presenter is read when the gesture fires, so a listener attached once still follows
    // later presenter changes. With a null presenter the pull does nothing.
    WordFragment presenter = mPresenter;
    boolean presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
        presenter.getWordList();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WordFragment presenter = mPresenter;
    MainViewModel mainViewModel = mMainViewModel;
    com.bean.edu.toefl.words.binding.FragmentWordBindingImpl.ShowMeanClickListener presenterJavaLangObjectNullMPresenterOnClickListener = null;
    java.lang.Boolean mainViewModelEmptyStateGetValue = null;
    boolean mainViewModelLoadingStateGetValue = false;
    List<Alphabet> mainViewModelAlphabetsGetValue = null;
    int mainViewModelEmptyStateViewGONEViewVISIBLE = 0;

    // Mask 0x28 covers a presenter change or a full rebind. A null presenter leaves the listener
    // null, which clears the button's click handling.
    if ((dirtyFlags & 0x28L) != 0 && presenter != null) {
            com.bean.edu.toefl.words.binding.FragmentWordBindingImpl.ShowMeanClickListener value = mShowMeanClickListener;
            if (value==null)
                value = mShowMeanClickListener = new ShowMeanClickListener();
        presenterJavaLangObjectNullMPresenterOnClickListener = value.bind(presenter);
    }

    // 0x37 is the union of the three LiveData branches below, each of which also reruns on a view
    // model change (0x10) or a full rebind (0x20). Example: a loading-state change sets 0x1, so
    // only the 0x31 branch runs.
    if ((dirtyFlags & 0x37L) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<java.lang.Boolean> mainViewModelLoadingState = null;
            if (mainViewModel != null) {
                // read mainViewModel.loadingState
                mainViewModelLoadingState = mainViewModel.getLoadingState();
            }
            // Passing null when no view model is set drops the earlier observation of slot 0.
            updateLiveDataRegistration(0, mainViewModelLoadingState);
            // safeUnbox turns a null LiveData or a null value into false, which stops the refresh
            // spinner.
            mainViewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelLoadingState != null ? mainViewModelLoadingState.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<java.lang.Boolean> mainViewModelEmptyState = null;
            if (mainViewModel != null) {
                // read mainViewModel.emptyState
                mainViewModelEmptyState = mainViewModel.getWordLoaded();
            }
            updateLiveDataRegistration(1, mainViewModelEmptyState);
            if (mainViewModelEmptyState != null) {
                mainViewModelEmptyStateGetValue = mainViewModelEmptyState.getValue();
            }
            // Example: a value of true gives View.GONE for the find button. False or null gives
            // View.VISIBLE.
            boolean mainViewModelEmptyStateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelEmptyStateGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(mainViewModelEmptyStateUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // empty ? View.GONE : View.VISIBLE
            mainViewModelEmptyStateViewGONEViewVISIBLE = ((mainViewModelEmptyStateUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<List<Alphabet>> mainViewModelAlphabets = null;
            if (mainViewModel != null) {
                // read mainViewModel.alphabets
                mainViewModelAlphabets = mainViewModel.getAlphabets();
            }
            updateLiveDataRegistration(2, mainViewModelAlphabets);
            if (mainViewModelAlphabets != null) {
                mainViewModelAlphabetsGetValue = mainViewModelAlphabets.getValue();
            }
        }
    }
        if ((dirtyFlags & 0x32L) != 0) {
            // The child receives the boxed value, which may be null, rather than the unboxed flag.
            this.mLayoutEmpty.setEmpty(mainViewModelEmptyStateGetValue);
            this.findLeftButton.setVisibility(mainViewModelEmptyStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.findLeftButton.setOnClickListener(presenterJavaLangObjectNullMPresenterOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The alphabet list is null when there is no view model or no value yet.
            ViewBindings.setAdapterData(this.mAlphabetList, mainViewModelAlphabetsGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind. onItemRefresh looks up the presenter each time the
            // gesture fires.
            this.mSwipeRefresh.setOnRefreshListener(mRefreshListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mSwipeRefresh.setRefreshing(mainViewModelLoadingStateGetValue);
        }
        // Runs the child's pending bindings in this same pass, so the empty-state view updates
        // with the rest.
        executeBindingsOn(mLayoutEmpty);
    }
  // Listener Stub Implementations
  public static class ShowMeanClickListener implements android.view.View.OnClickListener{
    private WordFragment mPresenter;

    /**
     * Returns null for a null presenter. executeBindings only calls it with a non-null one.
     */
    public ShowMeanClickListener bind(WordFragment value) {
      this.mPresenter = value;
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Passes the tapped view to the presenter's toggleShowMean.
        this.mPresenter.toggleShowMean(arg0);
    }
  }
}
