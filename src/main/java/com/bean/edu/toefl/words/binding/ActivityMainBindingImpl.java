/*
 * Binds the drawer activity layout to a MainViewModel. The constructor maps the inflated views and
 * two included layouts into slots, and each later change sets a bit in mDirtyFlags before
 * requestRebind schedules executeBindings. executeBindings reads the model's getLoadingState and
 * getWordsLoading LiveData, passes the first to the progress include and uses the second to show
 * or hide the ad. It then runs the toolbar and progress bindings. LiveData observation needs a
 * lifecycle owner, which setLifecycleOwner also hands to both included bindings.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bean.edu.toefl.words.databinding.ActivityDrawerBinding;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.bean.edu.toeic.words.basic.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public class ActivityMainBindingImpl extends ActivityDrawerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eleven view slots: slot 1 contains the layout_progress include placed in slot 5,
    // and slot 2 contains the layout_toolbar include placed in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"layout_progress"}, new int[] {5}, new int[] {R.layout.layout_progress});
    sIncludes.setIncludes(2, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
    // These views are found by id rather than by binding tag, each under the slot (6 to 10) the
    // constructor casts it from.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_root, 6);
    sViewsWithIds.put(R.id.drawer_nav_view, 7);
    sViewsWithIds.put(R.id.img_newapp, 8);
    sViewsWithIds.put(R.id.nav_newapp, 9);
    sViewsWithIds.put(R.id.nav_version, 10);
  }

  /**
   * Bits: 0x1 loading LiveData changed, 0x2 toolbar binding changed, 0x4 getWordsLoading LiveData
   * changed, 0x8 view model replaced, 0x10 full invalidation; the constructor's invalidateAll
   * replaces the all-ones start value with 0x10.
   */
  private long mDirtyFlags = -1L;

  /**
   * Progress include from slot 5, registered as a contained binding so it is invalidated, checked
   * and executed together with this one.
   */
  private final ProgressBinding mboundView51;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 matches the onFieldChange ids: 0 loading LiveData, 1 toolbar
    // binding, 2 getWordsLoading LiveData.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[2]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[6]
        , (CoordinatorLayout) bindings[1]
        , (AdView) bindings[3]
        , (NavigationView) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (ToolbarBinding) bindings[4]
        );
    // Clears the binding tags that mapBindings read to locate these views.
    this.appBar.setTag(null);
    this.drawerLayout.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.adView.setTag(null);
    this.mboundView51 = (ProgressBinding) bindings[5];
    setContainedBinding(this.mboundView51);
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment rather than an OR, because 0x10 alone passes every test in
      // executeBindings and so supersedes any partial bits.
      mDirtyFlags = 0x10L;
    }
    // The included bindings are invalidated too, so their views are fully rebound when
    // executeBindingsOn runs them.
    toolbarBinding.invalidateAll();
    mboundView51.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work while this binding or either included binding still has unexecuted
   * changes.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (mboundView51.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only variable id 32, the id setViewModel notifies with, is applied; any other id returns false
   * so the caller knows it was refused.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (32 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Routes a change from an observed local field to its handler; the result tells the caller
   * whether the binding was marked dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeViewModelIsEmpty((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Only a whole-value notification (field id 0) marks the binding dirty; the other two handlers
   * follow the same rule with their own bit.
   */
  private boolean onChangeViewModelIsLoading(MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    return true;
  }

  private boolean onChangeViewModelIsEmpty(MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    mboundView51.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Setting 0x8 makes both LiveData branches re-read from the new model; with a null model both
   * reads stay null.
   */
  @Override
  public void setViewModel(@Nullable MainViewModel Variable) {
    this.viewModel = Variable;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
    // bits and triggers another pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsLoadingGetValue = null;
    int viewModelIsEmptyViewGONEViewVISIBLE = 0;
    LiveData<java.lang.Boolean> viewModelIsEmpty = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = false;
    MainViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelIsEmptyGetValue = null;
    LiveData<java.lang.Boolean> viewModelIsLoading = null;

    // 0x1d covers every bit that forces a LiveData read; a toolbar-only change (0x2) skips to the
    // included bindings.
    if ((dirtyFlags & 0x1dL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoadingState();
                }
                // Moves the slot 0 observer to the current model's LiveData, or drops it when
                // there is none, so a replaced model's loading state stops calling onFieldChange.
                updateLiveDataRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.getWordsLoading();
                }
                updateLiveDataRegistration(2, viewModelIsEmpty);

                if (viewModelIsEmpty != null) {
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }
            // safeUnbox turns null into false, so a missing model or unset value leaves the ad
            // VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty = ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the ad is hidden while the flag is set
                viewModelIsEmptyViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmpty ? View.GONE : View.VISIBLE;
        }
    }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.adView.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
        }
        // Example: setViewModel alone leaves 0x8, which passes the 0x1c and 0x19 tests but not
        // 0x10. Visibility and progress are updated, but updateAdVisibility is only called after a
        // full invalidation, following setVisibility.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings.updateAdVisibility(this.adView, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The raw Boolean, which may be null, goes to the progress include without unboxing.
            this.mboundView51.setVisible(viewModelIsLoadingGetValue);
        }
        // The included bindings run synchronously, last, so their views are current when this pass
        // returns.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(mboundView51);
  }
}
