/*
 * Binds the confirm dialog layout to a ConfirmDialog view model and observes no fields. Three
 * PositionClickListener instances carry ids 1, 2 and 3 and send clicks back into onItemClick.
 * onItemClick switches on the id to call onClickDismiss, onClickConfirm or onClickAutoStart on the
 * view model set at click time. The word, phonetic and meaning text views receive these listeners
 * on a full rebind, flagged by bit 0x2. Bit 0x1 marks a view model change.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.dialog.confirm.ConfirmDialog;
import com.bean.edu.toefl.words.listener.callback.PositionClickListener;
import com.bean.edu.toeic.words.basic.R;

public class DialogConfirmBinding extends com.bean.edu.toefl.words.databinding.DialogConfirmBinding implements PositionClickListener.ItemClickCallback {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 4 and 5 are found by view id. The three clickable text views come from slots 1 to 3.
    sViewsWithIds.put(R.id.dialog_confirm_top, 4);
    sViewsWithIds.put(R.id.dialog_confirm_txt, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mConfirmListener;
  private final android.view.View.OnClickListener mAutoStartListener;
  private final android.view.View.OnClickListener mCloseListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, three clickable text views at 1 to 3, and the two id-mapped views
    // at 4 and 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange has no slot to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.wordText.setTag(null);
    this.phoneticText.setTag(null);
    this.meaningText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mConfirmListener = new PositionClickListener(this, 2);
    // Each listener's id is what onItemClick receives: mConfirmListener uses 2, mAutoStartListener
    // 3 and mCloseListener 1.
    mAutoStartListener = new PositionClickListener(this, 3);
    mCloseListener = new PositionClickListener(this, 1);
    // Runs after the listeners are built, because the full rebind it requests attaches them.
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

  /**
   * Bit 0x1 is not tested in executeBindings, so the rebind this requests changes no views. Clicks
   * still reach the new view model because onItemClick reads the field each time.
   */
  @Override
  public void setViewModel(@Nullable ConfirmDialog ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 11 is accepted. Any other id returns false.
    if (11 == variableId) {
      setViewModel((ConfirmDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // Each case reads the view model once into a local and ignores the click when it is null.
    // Example: a tap on wordText arrives as id 1 and calls onClickDismiss.
    switch(callbackArg_0) {
      case 1: {
        ConfirmDialog viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickDismiss();
        }
        break;
      }
      case 2: {
        ConfirmDialog viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickConfirm();
        }
        break;
      }
      case 3: {
        ConfirmDialog viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickAutoStart();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind. They stay valid across view model changes
    // because they look up viewModel when clicked.
    if ((dirtyFlags & 0x2L) != 0) {
        // wordText closes, phoneticText confirms and meaningText triggers auto start, following
        // the ids given in the constructor.
        this.wordText.setOnClickListener(mCloseListener);
        this.phoneticText.setOnClickListener(mConfirmListener);
        this.meaningText.setOnClickListener(mAutoStartListener);
    }
  }
}
