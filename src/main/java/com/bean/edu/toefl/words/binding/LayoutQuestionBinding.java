/*
 * Abstract binding for the question card layout. It exposes the favorite icon, speak button,
 * duration, question, word chips and suggestion views as public fields, and it holds three
 * variables: the practice view model, a language code and a duration. Subclasses implement the
 * setters, and the getters return the stored fields, any of which may be null. The duration is a
 * boxed Long, so an unset value stays null rather than reading as zero.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutQuestionBinding extends ViewDataBinding {

  public final ImageView favIcon;

  public final ImageButton speakButton;

  public final View fakeView;

  public final FrameLayout markLayout;

  public final TextView durationText;

  public final TextView questionText;

  public final FlexboxLayout wordsLayout;

  public final TextView suggestText;

  protected PracticeViewModel viewModel;

  protected String language;

  protected Long duration;

  protected LayoutQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favIcon, ImageButton speakButton, View fakeView, FrameLayout markLayout,
      TextView durationText, MaterialCardView headLayout, TextView questionText,
      FlexboxLayout wordsLayout, TextView suggestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favIcon = favIcon;
    this.speakButton = speakButton;
    this.fakeView = fakeView;
    this.markLayout = markLayout;
    this.durationText = durationText;
    this.questionText = questionText;
    this.wordsLayout = wordsLayout;
    this.suggestText = suggestText;
  }

  public abstract void setViewModel(PracticeViewModel viewModel);

  @Nullable
  public PracticeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setLanguage(String language);

  @Nullable
  public String getLanguage() {
    return language;
  }

  public abstract void setDuration(Long duration);

  @Nullable
  public Long getDuration() {
    return duration;
  }
}
