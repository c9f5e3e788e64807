package com.bean.edu.toefl.words.di;

import android.graphics.Bitmap;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.n.j_2;
import com.bumptech.glide.load.p.d.l_2;

/**
 * Narrows each option setter's return type to AppRequestOptions so chained calls keep this type.
 * Every override simply calls super and casts the result.
 */
public final class AppRequestOptions extends com.bumptech.glide.r.f_2 implements Cloneable {
    @Override
    public AppRequestOptions i(com.bumptech.glide.load.b option) {
        return (AppRequestOptions) super.i(option);
    }

    @Override
    public AppRequestOptions S() {
        // Returns this instead of casting super's result, so the chain stays on this object.
        super.S();
        return this;
    }

    @Override
    public AppRequestOptions T() {
        return (AppRequestOptions) super.T();
    }

    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @Override
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    @Override
    public AppRequestOptions Z(int width, int height) {
        return (AppRequestOptions) super.Z(width, height);
    }

    @Override
    public AppRequestOptions a0(int value) {
        return (AppRequestOptions) super.a0(value);
    }

    @Override
    public AppRequestOptions c0(h_2 priority) {
        return (AppRequestOptions) super.c0(priority);
    }

    @Override
    public <Y> AppRequestOptions g0(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (AppRequestOptions) super.g0(option, value);
    }

    @Override
    public AppRequestOptions h0(g_2 strategy) {
        return (AppRequestOptions) super.h0(strategy);
    }

    @Override
    public AppRequestOptions j0(float sizeMultiplier) {
        return (AppRequestOptions) super.j0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions k0(boolean flag) {
        return (AppRequestOptions) super.k0(flag);
    }

    @Override
    public AppRequestOptions l0(m_2<Bitmap> transformation) {
        return (AppRequestOptions) super.l0(transformation);
    }

    @Override
    public AppRequestOptions p0(boolean flag) {
        return (AppRequestOptions) super.p0(flag);
    }

    /**
     * Merges another option set into this one; AppRequestManager.w relies on this to turn foreign
     * options into this type.
     */
    @Override
    public AppRequestOptions a(com.bumptech.glide.r.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * The cast requires the superclass copy to keep this runtime class; otherwise it throws
     * ClassCastException.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions e(Class<?> resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public AppRequestOptions f(j_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public AppRequestOptions g(l_2 downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public AppRequestOptions h(int resourceId) {
        return (AppRequestOptions) super.h(resourceId);
    }
}
