/*
 * Abstract binding for one filter list item, holding a single Filter variable that subclasses
 * store through setFilter and that getFilter returns, possibly null.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.models.Filter;

public abstract class FilterItemBinding extends ViewDataBinding {

  protected Filter filter;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFilter(Filter filter);

  @Nullable
  public Filter getFilter() {
    return filter;
  }
}
