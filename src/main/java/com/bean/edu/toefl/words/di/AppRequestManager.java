package com.bean.edu.toefl.words.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.k_2;
import com.bumptech.glide.o.l_2;
import com.bumptech.glide.o.q;

/**
 * Request manager whose builders and options are always the app's own subclasses, so callers never
 * need to cast.
 */
public class AppRequestManager extends k_2 {
    public AppRequestManager(com.bumptech.glide.c glide, l_2 treeNode, q requestTracker, Context context) {
        super(glide, treeNode, requestTracker, context);
    }

    @Override // com.bumptech.glide.k_2
    public <ResourceType> AppRequestBuilder<ResourceType> k(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(this.o, this, resourceClass, this.p);
    }

    @Override // com.bumptech.glide.k_2
    public AppRequestBuilder<Bitmap> l() {
        return (AppRequestBuilder) super.l();
    }

    @Override // com.bumptech.glide.k_2
    public AppRequestBuilder<Drawable> m() {
        return (AppRequestBuilder) super.m();
    }

    public AppRequestBuilder<Drawable> loadUrl(String url) {
        // Same as the superclass string load, but returned with the app's builder type.
        return (AppRequestBuilder) super.r(url);
    }

    // Makes sure the applied options are always the app's own options type
    @Override // com.bumptech.glide.k_2
    protected void w(com.bumptech.glide.r.f_2 options) {
        if (!(options instanceof AppRequestOptions)) {
            // Foreign options are merged into a fresh AppRequestOptions, so their settings carry
            // over instead of being dropped.
            options = new AppRequestOptions().a(options);
        }
        super.w(options);
    }
}
