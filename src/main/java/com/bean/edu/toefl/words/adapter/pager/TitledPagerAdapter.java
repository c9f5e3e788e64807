package com.bean.edu.toefl.words.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.v;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * fragments and titles are parallel lists; the title at a position belongs to the fragment at the
 * same position.
 */
public final class TitledPagerAdapter extends v {

  private final ArrayList<Fragment> fragments;
  private final ArrayList<String> titles;

  public TitledPagerAdapter(final FragmentManager fm) {
    super(fm, 1);
    this.fragments = new ArrayList<>();
    this.titles = new ArrayList<>();
  }

  @Override
  public int d() {
    return this.fragments.size();
  }

  @Override
  public CharSequence f(int position) {
    String title = this.titles.get(position);
    Intrinsics.d(title, "mFragmentTitleList[position]");
    return title;
  }

  @Override
  public Fragment t(int position) {
    Fragment fragment = this.fragments.get(position);
    Intrinsics.d(fragment, "mFragmentList[position]");
    return fragment;
  }

  /**
   * Nothing is notified here, so pages added after the pager has read the count are not signalled
   * from this method.
   */
  public final void addFragment(Fragment fragment, String title) {
    Intrinsics.e(fragment, "fragment");
    Intrinsics.e(title, "title");
    this.fragments.add(fragment);
    this.titles.add(title);
  }
}
