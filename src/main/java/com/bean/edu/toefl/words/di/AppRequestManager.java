/*
 * Glide request manager that hands out AppRequestBuilder for its requests and turns any request
 * options into AppRequestOptions, so code that gets it through GlideProvider sees the app's types
 * throughout.
 */
package com.bean.edu.toefl.words.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Overriding as is what makes the casts below hold: the superclass builds asBitmap,
        // asDrawable and load through as.
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    public AppRequestBuilder<Drawable> loadUrl(String url) {
        // Nothing loads until into is called on the returned builder.
        return (AppRequestBuilder) super.load(url);
    }

    // Makes sure the applied options are always the app's own options type
    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (!(options instanceof AppRequestOptions)) {
            // A plain RequestOptions with, say, a placeholder set is copied onto a fresh
            // AppRequestOptions that keeps the placeholder; options already of this type pass
            // through untouched.
            options = new AppRequestOptions().apply(options);
        }
        super.setRequestOptions(options);
    }
}
