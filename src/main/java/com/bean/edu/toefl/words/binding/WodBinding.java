/*
 * Binds a word-of-the-day screen to a WoDViewModel. The model's word-list LiveData feeds the
 * RecyclerView adapter, and its loading-state LiveData drives an included progress binding. Both
 * LiveData objects are observed through local field slots 0 and 1; their changes set bits 0x1 and
 * 0x2, alongside 0x4 for a new model and 0x8 for a full refresh. executeBindings re-registers and
 * reads only the LiveData whose bits are set, and on every pass it also runs the included binding.
 * The lifecycle owner, invalidation and pending checks are passed on to that included binding.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.databinding.ActivityWordofdayBinding;
import com.bean.edu.toefl.words.repository.local.db.entity.Word;
import com.bean.edu.toefl.words.ui.activity.wod.WoDViewModel;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class WodBinding extends ActivityWordofdayBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root (slot 0) includes layout_progress, whose binding lands in slot 3; IncludedLayouts
    // is sized for the 5 slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_progress"}, new int[] {3}, new int[] {com.bean.edu.toeic.words.basic.R.layout.layout_progress});
    sViewsWithIds = new SparseIntArray();
    // The filter button has an id but no expressions and maps to slot 4.
    sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.daily_btn_filter, 4);
  }

  private final ConstraintLayout rootLayout;
  private final ProgressBinding layoutProgress;

  private long mDirtyFlags = -1L;

  public WodBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }
  private WodBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Two local fields: slot 0 for the word-list LiveData and slot 1 for the loading state.
    super(_bindingComponent, _root, 2
        , (FloatingActionButton) _bindings[4]
        , (RecyclerView) _bindings[1]
        , (AdView) _bindings[2]
        );
    this.list.setTag(null);
    this.adView.setTag(null);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.layoutProgress = (ProgressBinding) _bindings[3];
    // Links the included binding to this one as its container.
    setContainedBinding(this.layoutProgress);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (44 == variableId) {
      setModel((WoDViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Runs when a registered LiveData emits; localFieldId says which slot changed, and it returns
    // true only when a dirty bit was set.
    switch (localFieldId) {
      case 0 :
        return onChangeWordsLiveData((androidx.lifecycle.MutableLiveData<List<Word>>) object, fieldId);
      case 1 :
        return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWordsLiveData(androidx.lifecycle.MutableLiveData<List<Word>> WordsLiveData, int fieldId) {
    // Only field id 0 marks the list dirty; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is passed to the included binding too, so both observe LiveData against the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutProgress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setModel(WoDViewModel model) {
        this.viewModel = model;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WoDViewModel model = this.viewModel;
    List modelWordsLiveDataValue = null;
    java.lang.Boolean modelLoadingStateValue = null;

    // 0xd covers a word-list change, a new model or a full refresh, and 0xe covers the same for
    // the loading state. For example, if only the loading LiveData emits (0x2), the progress
    // visibility updates and the list adapter is left alone.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
          LiveData modelWordsLiveData = null;
          if (model != null) {
              modelWordsLiveData = model.getWordsLiveData();
          }
          // Points observation slot 0 at the current model's LiveData; with a null model it passes
          // null, which drops the old observation and leaves the value null.
          updateLiveDataRegistration(0, modelWordsLiveData);
          if (modelWordsLiveData != null) {
              modelWordsLiveDataValue = (List) modelWordsLiveData.getValue();
          }
      }
      if ((dirtyFlags & 0xeL) != 0) {
          LiveData modelLoadingState = null;
          if (model != null) {
              modelLoadingState = model.getLoadingState();
          }
          updateLiveDataRegistration(1, modelLoadingState);
          if (modelLoadingState != null) {
              modelLoadingStateValue = (java.lang.Boolean) modelLoadingState.getValue();
          }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      ViewBindings.setAdapterData(this.list, modelWordsLiveDataValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only on a full refresh, with a null argument.
      ViewBindings.updateAdVisibility(this.adView, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.layoutProgress.setVisible(modelLoadingStateValue);
    }
    // Runs on every pass, even with none of this binding's bits set, so pending changes in the
    // included binding are applied.
    ViewDataBinding.executeBindingsOn(this.layoutProgress);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags != 0) {
          return true;
        }
    }
    // Pending work in the included binding counts as well.
    if (layoutProgress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Invalidates the included binding too, so a full refresh reaches its views.
    layoutProgress.invalidateAll();
    requestRebind();
}
}
