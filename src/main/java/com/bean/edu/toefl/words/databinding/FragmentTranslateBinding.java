/*
 * Abstract binding for a translate screen: it exposes the clear and submit buttons and the input
 * field, and holds a keyword string and a TranslateFragment for subclasses, which must implement
 * setViewModel.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.ui.translate.TranslateFragment;

public abstract class FragmentTranslateBinding extends ViewDataBinding {

  public final ImageButton clearButton;

  public final ImageButton submitButton;

  public final EditText inputText;

  protected String keyword;
  /**
   * getViewModel returns this field as is, or null until it is assigned.
   */
  protected TranslateFragment viewModel;

  protected FragmentTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearButton,
      ImageButton submitButton,
      CardView searchCardView,
      EditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.inputText = inputText;
  }

  public abstract void setViewModel(TranslateFragment viewModel);

  @Nullable
  public TranslateFragment getViewModel() {
    return viewModel;
  }
}
