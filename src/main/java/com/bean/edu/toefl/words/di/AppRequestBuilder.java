package com.bean.edu.toefl.words.di;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.p.d.l_2;

/**
 * Typed request builder that keeps AppRequestBuilder as the return type through chained calls.
 * Each override casts what super returns, which relies on super handing back this builder or a
 * copy of the same class.
 */
public class AppRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {
    /**
     * Package-private: only AppRequestManager.k creates these, with the manager's own glide
     * instance and context.
     */
    AppRequestBuilder(com.bumptech.glide.c glide, k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> q0(com.bumptech.glide.r.e_2<TranscodeType> listener) {
        return (AppRequestBuilder) super.q0(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.r.a<?> options) {
        return (AppRequestBuilder) super.a(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> e(Class<?> resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f(com.bumptech.glide.load.n.j_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g(l_2 downsampleStrategy) {
        return (AppRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h(int resourceId) {
        return (AppRequestBuilder) super.h(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> D0(Object model) {
        return (AppRequestBuilder) super.D0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> E0(String model) {
        return (AppRequestBuilder) super.E0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> S() {
        // Returns this rather than casting super's result, so the chain always continues on this
        // builder.
        super.S();
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> T() {
        return (AppRequestBuilder) super.T();
    }

    @Override
    public AppRequestBuilder<TranscodeType> U() {
        return (AppRequestBuilder) super.U();
    }

    @Override
    public AppRequestBuilder<TranscodeType> V() {
        return (AppRequestBuilder) super.V();
    }

    @Override
    public AppRequestBuilder<TranscodeType> Z(int width, int height) {
        return (AppRequestBuilder) super.Z(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a0(int value) {
        return (AppRequestBuilder) super.a0(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c0(h_2 priority) {
        return (AppRequestBuilder) super.c0(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> g0(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (AppRequestBuilder) super.g0(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h0(g_2 strategy) {
        return (AppRequestBuilder) super.h0(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> j0(float sizeMultiplier) {
        return (AppRequestBuilder) super.j0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k0(boolean flag) {
        return (AppRequestBuilder) super.k0(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l0(m_2<Bitmap> transformation) {
        return (AppRequestBuilder) super.l0(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> p0(boolean flag) {
        return (AppRequestBuilder) super.p0(flag);
    }
}
