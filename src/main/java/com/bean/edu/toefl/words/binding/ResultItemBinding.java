/*
 * Abstract binding for one result row, exposing the score and answer text views as public final
 * fields and holding a ResultX variable that subclasses assign through setResult and getResult
 * returns, possibly null.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.models.ResultX;

public abstract class ResultItemBinding extends ViewDataBinding {

  public final TextView scoreText;

  public final TextView answerText;

  protected ResultX result;

  protected ResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView scoreText, TextView answerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreText = scoreText;
    this.answerText = answerText;
  }

  public abstract void setResult(ResultX result);

  @Nullable
  public ResultX getResult() {
    return result;
  }
}
