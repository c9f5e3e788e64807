/*
 * Ties a MotionLayout's animation progress to a drawer's slide, so the layout animates in step as
 * the drawer opens or closes. Only the slide callback acts; the open, close and state callbacks do
 * nothing beyond null checks.
 */
package com.bean.edu.toefl.words.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * MotionLayout subclass that updates its progress based off the drawer's opening event.
 *
 * When attached to a DrawerLayout it registers itself as a listener of that layout
 * and follows the drawer's slide offset.
 */
public final class DrawerContent extends MotionLayout implements DrawerLayout.DrawerListener {

    public DrawerContent(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 means no default style attribute is applied.
        this(context, attrs, 0);
    }

    public DrawerContent(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = this.getParent();
        // Only a direct DrawerLayout parent is found; nested deeper, the view never registers and
        // its progress stays put.
        DrawerLayout drawerLayout = (DrawerLayout)(parent instanceof DrawerLayout ? parent : null);
        if(drawerLayout != null) {
            drawerLayout.addDrawerListener(this);
        }

    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        // DrawerLayout reports 0 when closed and 1 when fully open, matching MotionLayout's
        // progress range from start to end state.
        this.setProgress(slideOffset);
    }
}
