/*
 * Abstract base for a progress overlay binding that holds a nullable Boolean visibility flag;
 * subclasses implement setVisible, and getVisible returns the stored value.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressBinding extends ViewDataBinding {

    protected Boolean mVisible;

    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVisible(Boolean visible);

    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }

}
