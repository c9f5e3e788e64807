/*
 * Base binding for a screen with two buttons, two RecyclerViews and a SwipeRefreshLayout.
 * Subclasses hand the views to the constructor in a fixed order and store the two variables
 * through the abstract setters, which the getters then return.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bean.edu.toefl.words.adapter.history.HistoryFragment;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Two toggled lists. firstButton is filled from btnChinese and secondButton from btnEnglish.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
    public final Button firstButton;

  @NonNull
    public final RecyclerView historyList;

  @NonNull
    public final Button secondButton;

  @NonNull
    public final RecyclerView historyListRewrite;

  @NonNull
    public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as HistoryFragment; it is set through setGroupViewModel.
   */
  protected HistoryFragment groupViewModel;

  /**
   * Null until setMainViewModel stores a value, and getMainViewModel returns it unchanged.
   */
  protected MainViewModel mainViewModel;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChinese, Button btnEnglish, MaterialButtonToggleGroup toggleButtons,
      RecyclerView firstList, RecyclerView secondList, SwipeRefreshLayout refreshLayout) {
    // The local field count goes to ViewDataBinding, which uses it to size the observable slots a
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = btnChinese;
    this.secondButton = btnEnglish;
    // historyList gets the first RecyclerView argument and historyListRewrite the second, so
    // swapping the arguments swaps the lists.
    this.historyList = firstList;
    this.historyListRewrite = secondList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The two variables are set independently, and either may be null.
   */
  public abstract void setGroupViewModel(@Nullable HistoryFragment viewModel);

  /**
   * Returns null until a subclass setter has stored a fragment.
   */
  @Nullable
  public HistoryFragment getGroupViewModel() {
    return groupViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }
}
