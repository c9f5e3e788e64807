/*
 * Abstract ViewDataBinding base whose constructor hands the binding component, root view and
 * observed-field count on to the superclass.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTextBinding extends ViewDataBinding {

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemCategoryImage,
      TextView itemCategoryText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
