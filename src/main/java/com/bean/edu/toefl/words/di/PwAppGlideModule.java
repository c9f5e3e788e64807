/*
 * Configures Glide when the app starts: the memory cache is sized to hold about two screens of
 * images, and decoding prefers ARGB_8888 by default.
 */
package com.bean.edu.toefl.words.di;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public final class PwAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        // Two screens' worth of image bytes, measured on the current display, become the cache
        // budget.
        calculatorBuilder.setMemoryCacheScreens(2f);
        MemorySizeCalculator calculator = calculatorBuilder.build();
        // ARGB_8888 stores four bytes per pixel, trading memory for full colour and alpha.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        long memorySize = calculator.getMemoryCacheSize();
        // The byte size from the calculator caps an LRU cache, which evicts the least recently
        // used images first.
        builder.setMemoryCache(new LruResourceCache(memorySize));
    }
}
