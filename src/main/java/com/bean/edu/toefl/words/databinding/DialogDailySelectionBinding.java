/*
 * Declares the back button, the recycler view and two variables for the daily-selection dialog
 * binding. The setters are left to a subclass, which also schedules the rebind. DailyListBinding
 * is that subclass.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.view.dialog.daily.DailySelectionDialog;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;

public abstract class DialogDailySelectionBinding extends ViewDataBinding {
  // variables
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  protected DailySelectionDialog mWordViewModel;

  public final ImageButton mBackButton;

  /**
   * DailyListBinding stores the dialog, marks it dirty and uses it as the back button's click
   * target.
   */
  public abstract void setWordViewModel(@Nullable DailySelectionDialog WordViewModel);

  @Nullable
  public DailySelectionDialog getWordViewModel() {
    return mWordViewModel;
  }

  protected MainViewModel mMainViewModel;
  /**
   * DailyListBinding reads selectedDailies from this view model to fill the recycler view.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel MainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Views arrive by position. DailyListBinding passes slots 1, 2 and 3.
   */
  protected DialogDailySelectionBinding(Object bindingComponent, View root, int localFieldCount
      , ImageButton backButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textView1) {
    super(bindingComponent, root, localFieldCount);
    this.mBackButton = backButton;
    this.mRecyclerView = recyclerView;
  }
}
