/*
 * Abstract binding for the drawer activity layout. It exposes the ad, app bar, content frame,
 * coordinator, drawer and navigation views and the included toolbar binding as public final
 * fields. It also holds the MainViewModel that the concrete subclass stores in setViewModel.
 * ActivityMainBindingImpl supplies these views from its mapped slots.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bean.edu.toefl.words.binding.ToolbarBinding;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityDrawerBinding extends ViewDataBinding {
  @NonNull
    public final AdView adView;

  @NonNull
    public final AppBarLayout appBar;

  @NonNull
    public final FrameLayout contentFrame;

  @NonNull
    public final CoordinatorLayout coordinatorLayout;

  @NonNull
    public final DrawerLayout drawerLayout;

  @NonNull
    public final NavigationView navigationView;

  /**
   * Binding of the included toolbar layout, which ActivityMainBindingImpl invalidates and executes
   * in its own pass.
   */
  @NonNull
    public final ToolbarBinding toolbarBinding;

  /**
   * Set by the subclass's setViewModel; getViewModel returns null before that.
   */
  protected MainViewModel viewModel;

  protected ActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DrawerLayout drawerLayout, FrameLayout contentFrame,
      CoordinatorLayout coordinatorLayout, AdView adView, NavigationView navigationView,
      ImageView imgNewapp, TextView navNewapp, TextView navVersion, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.adView = adView;
    this.navigationView = navigationView;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }
}
