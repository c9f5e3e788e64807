/*
 * Base binding for a screen with an uninstall button, a WebView and a plain view. Subclasses store
 * the fragment through setListener, and getListener returns it.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.recommend.RecommendFragment;

/**
 * Holds the recommend screen's views. The uninstall button's click is routed to mListener, which
 * is set through setListener.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {
  public final ImageButton uninstallButton;

  public final WebView mWebView;

  public final View view;

  protected RecommendFragment mListener;

  protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton uninstallButton, WebView recommendWebview, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uninstallButton = uninstallButton;
    // Filled from the recommendWebview argument, so the field name differs from the parameter
    // name.
    this.mWebView = recommendWebview;
    this.view = view;
  }

  public abstract void setListener(RecommendFragment listener);

  /**
   * Null until setListener has been called.
   */
  @Nullable
  public RecommendFragment getListener() {
    return mListener;
  }
}
