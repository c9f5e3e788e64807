/*
 * Abstract data-binding holder for a layout that presents one Daily entity: it keeps the bound
 * Daily in a protected field that subclass setters fill and getDaily reads, and exposes the date
 * text view and divider view handed in by the generated constructor.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.repository.local.db.entity.Daily;

public abstract class AbstractDailyItemBinding extends ViewDataBinding {
    protected Daily daily;

    public final android.widget.TextView dateText;
    public final View dividerView;

    protected AbstractDailyItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView dateText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.dividerView = dividerView;
    }


    public abstract void setDaily(Daily daily);

    @Nullable
    public Daily getDaily() {
        return daily;
    }
}
