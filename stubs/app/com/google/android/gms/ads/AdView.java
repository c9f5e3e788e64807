// Stand-in for Google Mobile Ads' AdView (banner view): an empty view that takes no room and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service here: the request is dropped and the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
