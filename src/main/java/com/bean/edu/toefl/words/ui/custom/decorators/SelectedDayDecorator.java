/*
 * Highlights one chosen calendar day with a bold, enlarged, styled number; the highlighted day
 * starts as today and moves whenever onDateSelected is called.
 */
package com.bean.edu.toefl.words.ui.custom.decorators;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import com.bean.edu.toeic.words.basic.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class SelectedDayDecorator implements DayViewDecorator {

    private final Context context;
    /**
     * Starts on today so a highlight shows before the user picks a date.
     */
    private CalendarDay selectedDay = CalendarDay.today();

    public SelectedDayDecorator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");
        CalendarDay temp = selectedDay;
        // A null selection matches no day.
        return temp != null && Intrinsics.areEqual(temp,day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Three spans stack: the dateSelected text appearance, bold weight, and 1.4 times the
        // normal text size.
        view.addSpan(new TextAppearanceSpan(context, R.style.dateSelected));
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1.4f));
    }

    public final void onDateSelected(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Only the stored day changes here; the calendar shows the new highlight once it
        // re-evaluates its decorators.
        selectedDay = CalendarDay.from(date);
    }
}
