/*
 * Declares the typed view holder for the filter screen layout. The constructor receives views that
 * are already located and exposes them as public final fields. The static inflate methods build an
 * instance from R.layout.fragment_filter, and two view-model variables sit in protected fields
 * behind abstract setters and plain getters. Callers inflate first, then set both view models so
 * the layout's expressions have data to read; until then the getters return null.
 */
package com.bean.edu.toefl.words.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.filterlist.FilterListDialog;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toeic.words.basic.R;
import com.google.android.material.button.MaterialButton;

public abstract class FilterFragmentBinding extends ViewDataBinding {

  public final RecyclerView filterAlphaList;

  public final TextView filterBtnAll;

  public final MaterialButton resetButton;

  public final TextView filterBtnError;

  public final TextView filterBtnFav;

  public final MaterialButton applyButton;

  protected FilterListDialog filterViewModel;

  protected MainViewModel mainViewModel;

  /**
   * View arguments are stored by position under the field names shown, so a parameter's name does
   * not have to match the field it fills: titleText becomes filterBtnAll, countText becomes
   * filterBtnError and emptyText becomes filterBtnFav.
   */
  protected FilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView filterList, TextView titleText, MaterialButton resetButton,
                                  TextView countText, TextView emptyText, MaterialButton applyButton,
                                  TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAlphaList = filterList;
    this.filterBtnAll = titleText;
    this.resetButton = resetButton;
    this.filterBtnError = countText;
    this.filterBtnFav = emptyText;
    this.applyButton = applyButton;
  }

  public static FilterFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterFragmentBinding inflate(LayoutInflater inflater,
                                              Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FilterFragmentBinding>inflateInternal(
            inflater, R.layout.fragment_filter, null, false, component);
  }

  public abstract void setFilterViewModel(FilterListDialog filterViewModel);

  @Nullable
  public FilterListDialog getFilterViewModel() {
    return filterViewModel;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }
}
