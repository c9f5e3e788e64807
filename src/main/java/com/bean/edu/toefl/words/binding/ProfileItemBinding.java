/*
 * Binds a profile item layout made of an avatar image and a name text view under a root
 * ConstraintLayout. It exposes no variables, because setVariable rejects every id. Its
 * executeBindings clears the dirty flags without writing to any view, so the views keep whatever
 * the layout or other code gives them. A Profile change in local slot 0 sets bit 0x1, and 0x2 is
 * the full-rebind bit.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toeic.words.basic.R;

public class ProfileItemBinding extends ImageTextBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Both views are found by id and placed in slots 1 and 2. Slot 0 is the root.
    sViewsWithIds.put(R.id.dr_avata, 1);
    sViewsWithIds.put(R.id.dr_name, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved for the Profile.
    super(bindingComponent, root, 1
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Returns false for every id, so no variable can be set through this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProfile((com.bean.edu.toefl.words.models.Profile) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfile(com.bean.edu.toefl.words.models.Profile Profile, int fieldId) {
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
    synchronized(this) {
      // Clearing every bit makes hasPendingBindings report false until the next change or
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
