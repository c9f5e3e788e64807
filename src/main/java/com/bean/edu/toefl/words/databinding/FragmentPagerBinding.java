/*
 * Abstract base that exposes a layout's ViewPager and TabLayout as public final fields. The
 * constructor sets them once from views the subclass has already located.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPagerBinding extends ViewDataBinding {
  public final ViewPager pager;

  public final TabLayout tabLayout;

  protected FragmentPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }
}
