/*
 * Abstract base for a reminder row. It holds the icon, time and title views as final fields and
 * the current Remind in mRemind. Subclasses assign mRemind in setRemind, and getRemind returns it,
 * which is null before any set.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.repository.local.db.entity.Remind;

public abstract class RemindItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView timeText;

  public final TextView titleText;

  protected Remind mRemind;

  protected RemindItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public abstract void setRemind(Remind remind);

  @Nullable
  public Remind getRemind() {
    return mRemind;
  }
}
