/*
 * Stateless date and time helpers: map Calendar weekday constants to string resources, parse and
 * format dates with a pattern in the device's default locale, and render a count of seconds as
 * clock-style text.
 */
package com.bean.edu.toefl.words.utils;

import com.bean.edu.toeic.words.basic.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import timber.log.Timber;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    public static final int weekdayName(int weekday) {
        // Returns a string resource id; any value other than MONDAY through SATURDAY, including
        // SUNDAY and out-of-range numbers, yields the sunday resource.
        return weekday == Calendar.MONDAY ?  R.string.monday : weekday == Calendar.TUESDAY ?  R.string.tuesday : weekday == Calendar.WEDNESDAY ?  R.string.wednesday : weekday == Calendar.THURSDAY ?  R.string.thursday : weekday == Calendar.FRIDAY ?  R.string.friday : weekday == Calendar.SATURDAY ?  R.string.saturday :  R.string.sunday;
    }

    public static final Date parseDate(String date, String format) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(format, "format");
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            // Text that does not start with a match throws and yields null, so callers must handle
            // a null return.
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String formatDate(Date date, String format) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(format, "format");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        String formatted = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "simpleDateFormat.format(date)");
        return formatted;
    }

    /**
     * Treats value as seconds and picks the shortest of three layouts; a null value gives 00:00.
     */
    public static final String formatDuration(Long value) {
        String pattern;
        if (value == null) {
            return "00:00";
        } else {
            Timber.d("convertDuration " + value);
            Object[] args;
            if (value >= 3600L) {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                pattern = "%02d:%02d:%02d";
                // For 3725: 3725 / 3600 = 1 hour, 3725 % 3600 = 125 and 125 / 60 = 2 minutes, 3725
                // % 60 = 5 seconds, giving 01:02:05.
                args = new Object[]{value / 3600L, value % 3600L / 60L, value % 60L};
                String result = String.format(Locale.getDefault(), pattern, args);
                Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(locale, format, *args)");
                return result;
            } else if (value >= 60L){
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                pattern = "%02d:%02d";
                // For 125: 2 minutes and 5 seconds, giving 02:05.
                args = new Object[]{value/ 60L, value % 60L };
                String result = String.format(Locale.getDefault(), pattern, args);
                Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(locale, format, *args)");
                return result;
            } else {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // For 45: the minutes field is the literal 00, giving 00:45.
                pattern = "00:%02d";
                args = new Object[]{value};
                String result = String.format(Locale.getDefault(), pattern, args);
                Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(locale, format, *args)");
                return result;
            }
        }
    }
}
