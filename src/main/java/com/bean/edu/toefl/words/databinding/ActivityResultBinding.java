/*
 * Abstract base for the result screen's data binding. It holds a ResultViewModel presenter, set
 * through the abstract setPresenter, and exposes the circular progress view, the included progress
 * layout, the result list, the ad view, a divider and four text views for callers to use.
 */
package com.bean.edu.toefl.words.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityResultBinding extends ViewDataBinding {
    /**
     * getPresenter returns whatever is stored here, which is null before anything is assigned.
     */
    protected com.bean.edu.toefl.words.ui.activity.result.ResultViewModel presenter;

    public final at.grabner.circleprogress.CircleProgressView progressView;
    /**
     * The included layout's own binding object, so its views and variables are reached through it
     * rather than as separate views.
     */
    public final com.bean.edu.toefl.words.binding.ProgressBinding includedLayout;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    public final com.google.android.gms.ads.AdView adView;
    public final android.view.View divider;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView extraText;
    public final android.widget.TextView percentText;

    protected ActivityResultBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton backButton, androidx.cardview.widget.CardView cardView, at.grabner.circleprogress.CircleProgressView progressView, com.bean.edu.toefl.words.binding.ProgressBinding includedLayout, androidx.recyclerview.widget.RecyclerView resultList, com.google.android.gms.ads.AdView adView, android.widget.TextView warningText, android.view.View divider, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView coinText, android.widget.TextView extraText, android.widget.TextView percentText, android.widget.TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.includedLayout = includedLayout;
        this.resultList = resultList;
        this.adView = adView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.extraText = extraText;
        this.percentText = percentText;
    }


    /**
     * Implemented by the concrete binding class for this layout.
     */
    public abstract void setPresenter(com.bean.edu.toefl.words.ui.activity.result.ResultViewModel presenter);

    @Nullable
    public com.bean.edu.toefl.words.ui.activity.result.ResultViewModel getPresenter() {
        return presenter;
    }
}
