/*
 * Returns Glide's request manager for the context, cast to AppRequestManager; the cast throws
 * unless Glide was set up to build that type.
 */
package com.bean.edu.toefl.words.di;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideProvider {
    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) Glide.with(context);
    }
}
