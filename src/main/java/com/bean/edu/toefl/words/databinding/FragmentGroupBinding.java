/*
 * Abstract binding for the group list fragment layout. It exposes the RecyclerView and the root
 * SwipeRefreshLayout, and holds the MainViewModel that GroupListBindingImpl stores in setViewModel
 * and reads for the refresh state.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;

public abstract class FragmentGroupBinding extends ViewDataBinding {
  @NonNull
    public final RecyclerView groupList;

  @NonNull
    public final SwipeRefreshLayout refreshLayout;

  /**
   * Returns null from getViewModel until setViewModel is called.
   */
  protected MainViewModel viewModel;

  protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView groupList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupList = groupList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }
}
