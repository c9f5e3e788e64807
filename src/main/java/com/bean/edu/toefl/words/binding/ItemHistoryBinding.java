/*
 * Abstract binding for the history list item. It holds the delete icon and four text views of
 * item_history, plus the Sentence to show, which the concrete subclass stores in setSentence. Both
 * static inflate methods inflate that layout and cast the resulting binding to this type.
 */
package com.bean.edu.toefl.words.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.repository.local.db.entity.Sentence;
import com.bean.edu.toeic.words.basic.R;

public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
    public final ImageView itemHistoryDelete;

  @NonNull
    public final TextView durationText;

  @NonNull
    public final TextView questionText;

  @NonNull
    public final TextView titleText;

  @NonNull
    public final TextView userAnswerText;

  protected Sentence sentence;

  /**
   * The parameter order differs from the field order: userAnswerText comes first, and deleteButton
   * is stored as itemHistoryDelete.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userAnswerText, ImageView deleteButton, TextView durationText,
      TextView questionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAnswerText = userAnswerText;
    this.itemHistoryDelete = deleteButton;
    this.durationText = durationText;
    this.questionText = questionText;
    this.titleText = titleText;
  }

  /**
   * Uses the default DataBindingComponent and forwards to the overload that takes a component.
   */
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  public abstract void setSentence(@Nullable Sentence sentence);

  /**
   * Returns null until setSentence has been called.
   */
  @Nullable
  public Sentence getSentence() {
    return sentence;
  }
}
