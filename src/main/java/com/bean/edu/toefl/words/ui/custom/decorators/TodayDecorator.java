/*
 * Draws the current date's number in the dateCurrent text style and in bold.
 */
package com.bean.edu.toefl.words.ui.custom.decorators;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import com.bean.edu.toeic.words.basic.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

public final class TodayDecorator implements DayViewDecorator {

    private final Context context;
    private final CalendarDay today;

    public TodayDecorator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Today is read once here, so a decorator kept past midnight goes on marking the earlier
        // day.
        CalendarDay day = CalendarDay.today();
        Intrinsics.checkNotNullExpressionValue(day, "CalendarDay.today()");
        this.today = day;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");
        // Only the one day equal to the stored date is decorated.
        return Intrinsics.areEqual(day,today);
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.addSpan(new TextAppearanceSpan(context, R.style.dateCurrent));
        // Two spans only, the style resource's text appearance and then bold weight, with no size
        // change.
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
