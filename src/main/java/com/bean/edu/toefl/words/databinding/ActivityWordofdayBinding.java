/*
 * Abstract binding for the word-of-the-day layout: it keeps the word-list RecyclerView, the AdView
 * and the current WoDViewModel for subclasses, which must implement setModel.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.ui.activity.wod.WoDViewModel;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityWordofdayBinding extends ViewDataBinding {

  public final RecyclerView list;

  public final AdView adView;

  /**
   * getModel returns this field as is, or null until it is assigned.
   */
  protected WoDViewModel viewModel;

  protected ActivityWordofdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton dailyBtnFilter, RecyclerView list, AdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.adView = adView;
  }

  public abstract void setModel(WoDViewModel model);

  @Nullable
  public WoDViewModel getModel() {
    return viewModel;
  }
}
