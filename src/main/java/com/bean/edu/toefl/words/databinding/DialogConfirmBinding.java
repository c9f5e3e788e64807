/*
 * Abstract binding for a confirm dialog layout: it exposes word, phonetic and meaning text views
 * plus a divider, and holds the ConfirmDialog that subclasses set through setViewModel.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.dialog.confirm.ConfirmDialog;

public abstract class DialogConfirmBinding extends ViewDataBinding {

  public final TextView wordText;

  public final TextView phoneticText;

  public final TextView meaningText;

  public final View divider;

  /**
   * getViewModel returns this field as is, or null until it is assigned.
   */
  protected ConfirmDialog viewModel;

  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wordText, TextView phoneticText,
      TextView meaningText, View divider,
      TextView okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wordText = wordText;
    this.phoneticText = phoneticText;
    this.meaningText = meaningText;
    this.divider = divider;
  }

  public abstract void setViewModel(ConfirmDialog viewModel);

  @Nullable
  public ConfirmDialog getViewModel() {
    return viewModel;
  }
}
