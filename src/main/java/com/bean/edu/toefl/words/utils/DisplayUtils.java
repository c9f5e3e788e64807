/*
 * Converts density-independent pixels to pixels for a given context and reports the screen width
 * in pixels from the system display metrics.
 */
package com.bean.edu.toefl.words.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {}

    public static final int dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The cast truncates toward zero, so 1.5 dp at density 2.0 gives 3, and 1 dp at density
        // 1.5 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public final int getScreenWidth() {
        Resources resources = Resources.getSystem();
        DisplayMetrics display = resources.getDisplayMetrics();
        // Read from system resources, so no Context is needed.
        return display.widthPixels;
    }
}
