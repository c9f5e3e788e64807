/*
 * Base binding holding a back button, a custom text input and an icon, plus an observable integer
 * state. A subclass stores the state through setState, and getState returns whatever was stored
 * last.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.ui.custom.ActionEditText;

/**
 * Base binding for the search bar; searchIcon is filled from the magnifier argument.
 */
public abstract class LayoutWriteBinding extends ViewDataBinding {
  @NonNull
    public final ImageButton backButton;

  @NonNull
    public final ActionEditText searchInput;

  @NonNull
    public final ImageView searchIcon;

  /**
   * Set only through setState and may be null.
   */
  protected androidx.databinding.ObservableField<Integer> state;

  /**
   * Views are positional, so a subclass must pass the back button, the input and then the icon;
   * the third view argument becomes searchIcon.
   */
  protected LayoutWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ActionEditText searchInput, ImageView magnifier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.searchIcon = magnifier;
  }

  public abstract void setState(@Nullable androidx.databinding.ObservableField<Integer> state);

  /**
   * Returns null before setState is called, or after it is called with null.
   */
  @Nullable
  public androidx.databinding.ObservableField<Integer> getState() {
    return state;
  }
}
