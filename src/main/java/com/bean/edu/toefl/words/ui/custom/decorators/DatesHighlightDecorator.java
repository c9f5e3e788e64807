/*
 * Marks each calendar day found in a given set with a small colored dot beneath it.
 */
package com.bean.edu.toefl.words.ui.custom.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;

public final class DatesHighlightDecorator implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;

    public DatesHighlightDecorator(int color, Collection<CalendarDay> dates) {
        Intrinsics.checkNotNullParameter(dates, "dates");
        this.color = color;
        // Copying into a HashSet makes each lookup fast and keeps later changes to the caller's
        // collection from altering which days are marked; matching relies on CalendarDay equality.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The dot radius is 5 and its color is the int passed to the constructor.
        view.addSpan(new DotSpan(5.0f, color));
    }
}
