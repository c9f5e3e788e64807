package com.bean.edu.toefl.words.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the empty-state layout included by FragmentWordBindingImpl. The parent pushes its
 * empty state in through setEmpty.
 */
public abstract class LayoutEmptyBinding extends ViewDataBinding {
  // variables
  public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  protected Boolean mIsEmpty;

  /**
   * Null is allowed and comes straight from the parent when its empty state holds no value.
   */
  public abstract void setEmpty(@Nullable Boolean IsEmpty);

  @Nullable
  public Boolean getEmpty() {
    return mIsEmpty;
  }
  protected LayoutEmptyBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout, com.airbnb.lottie.LottieAnimationView LottieAnimationView, android.widget.TextView textView1) {
    super(bindingComponent, root, localFieldCount);
    this.mRootLayout = ConstraintLayout;
  }
}
