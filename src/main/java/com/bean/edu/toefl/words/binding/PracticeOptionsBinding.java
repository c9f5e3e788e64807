/*
 * Abstract binding for the practice answer options. Three radio buttons and the radio group
 * holding them are exposed as public final fields, and the practice view model is kept in a
 * protected field behind an abstract setter; the getter returns null until a view model is
 * assigned.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;

public abstract class PracticeOptionsBinding extends ViewDataBinding {

  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final RadioButton thirdOption;

  public final RadioGroup optionGroup;

  protected PracticeViewModel viewModel;

  protected PracticeOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption,
      RadioGroup optionGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.optionGroup = optionGroup;
  }

  public abstract void setViewModel(PracticeViewModel viewModel);

  @Nullable
  public PracticeViewModel getViewModel() {
    return viewModel;
  }
}
