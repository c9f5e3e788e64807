/*
 * Exposes the five text views of one question list item and keeps the Question they show. A
 * concrete subclass implements setQuestion, storing the value in the protected field and
 * scheduling a rebind. getQuestion just returns that field, so it is null until setQuestion runs.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.models.Question;

public abstract class QuestionItemBinding extends ViewDataBinding {
  public final TextView answerText;

  public final TextView durationText;

  public final TextView indexText;

  public final TextView questionText;

  public final TextView userAnswerText;

  protected Question question;

  protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerText, TextView durationText, TextView indexText, TextView questionText,
      TextView userAnswerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.durationText = durationText;
    this.indexText = indexText;
    this.questionText = questionText;
    this.userAnswerText = userAnswerText;
  }

  /**
   * Implementations must assign the question field themselves, because getQuestion reads nothing
   * else.
   */
  public abstract void setQuestion(Question question);

  @Nullable
  public Question getQuestion() {
    return question;
  }
}
