/*
 * Abstract binding for a language item. It exposes a flag image, an icon image and a label, and
 * holds the Language to show, which a subclass stores through setLanguage. getLanguage returns
 * that value, or null before it is set.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.models.Language;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
    public final ImageView flagImage;

  @NonNull
    public final ImageView iconImage;

  @NonNull
    public final TextView labelText;

  protected Language language;

  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagImage, ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagImage = flagImage;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public abstract void setLanguage(@Nullable Language language);

  @Nullable
  public Language getLanguage() {
    return language;
  }
}
