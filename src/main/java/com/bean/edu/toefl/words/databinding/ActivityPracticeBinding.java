/*
 * Declares the base binding for the practice screen. The constructor stores the given views in
 * final fields once. A subclass implements setViewModel, and getViewModel returns whatever that
 * subclass has stored in the viewModel field.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;
import com.bean.edu.toefl.words.ui.custom.QuestionView;
import com.google.android.gms.ads.AdView;

/**
 * Views of the practice screen. Constructor parameter order differs from field order, and btnPrev
 * becomes practiceBtnBack, so keep the arguments aligned when the layout changes.
 */
public abstract class ActivityPracticeBinding extends ViewDataBinding {
  @NonNull
    public final AdView adView;

  @NonNull
    public final Button checkButton;

  @NonNull
    public final LinearLayout bottomLayout;

  @NonNull
    public final LinearLayout optionsLayout;

  @NonNull
    public final QuestionView questionView;

  @NonNull
    public final ImageButton practiceBtnSound;

  @NonNull
    public final ImageButton practiceBtnBack;

  /**
   * Null until setViewModel is called.
   */
  protected PracticeViewModel viewModel;

  /**
   * Three parameters share the ImageButton type: the second lands in practiceBtnBack and the
   * fourth in practiceBtnSound. Swapping them at a call site still compiles, but the two views are
   * exchanged.
   */
  protected ActivityPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageButton btnPrev, Button checkButton, ImageButton nextButton,
      LinearLayout optionsLayout, LinearLayout bottomLayout, QuestionView questionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.practiceBtnBack = btnPrev;
    this.checkButton = checkButton;
    // The view passed as nextButton is the one exposed as practiceBtnSound, so callers reach that
    // view under this field name.
    this.practiceBtnSound = nextButton;
    this.optionsLayout = optionsLayout;
    this.bottomLayout = bottomLayout;
    this.questionView = questionView;
  }

  /**
   * Null is allowed.
   */
  public abstract void setViewModel(@Nullable PracticeViewModel viewModel);

  @Nullable
  public PracticeViewModel getViewModel() {
    // Returns null until setViewModel runs, and again after it is given null.
    return viewModel;
  }
}
