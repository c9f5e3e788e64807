/*
 * Backs a fragment pager with two parallel lists, one of fragments and one of tab titles, kept the
 * same length by addFragment. The pager reads the fragment count, each fragment and each page
 * title by index from these lists.
 */
package com.bean.edu.toefl.words.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TitledPagerAdapter extends FragmentPagerAdapter {

  private final ArrayList<Fragment> fragments;
  private final ArrayList<String> titles;

  public TitledPagerAdapter(final FragmentManager fm) {
    // With this behavior, only the page on screen is resumed; the other pages stop at STARTED.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.fragments = new ArrayList<>();
    this.titles = new ArrayList<>();
  }

  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String title = this.titles.get(position);
    // Kotlin's null check throws if a null title was stored; an index outside the list throws
    // IndexOutOfBoundsException.
    Intrinsics.checkNotNullExpressionValue(title, "mFragmentTitleList[position]");
    return title;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = this.fragments.get(position);
    Intrinsics.checkNotNullExpressionValue(fragment, "mFragmentList[position]");
    return fragment;
  }

  /**
   * Adding does not notify the pager of a new count, so pages are added before the adapter is
   * attached. Null arguments are rejected with an exception before either list changes.
   */
  public final void addFragment(Fragment fragment, String title) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(title, "title");
    this.fragments.add(fragment);
    this.titles.add(title);
  }
}
