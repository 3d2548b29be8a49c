package com.elsavia.shared.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Countdown parts for the TOP10 ranking screens.
 */
public class DateUtils {

    /** Whole days left in this month after today, e.g. 29 on the 1st of a 30-day month. */
    public static int getGapCount() {
        Calendar c = Calendar.getInstance();
        return c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
    }

    /** Time from start to end, both "yyyy-MM-dd HH:mm:ss", as "HH:mm:ss"; "00:00:00" if not later. */
    public static String getTimeDifference(String start, String end) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            long diff = f.parse(end).getTime() - f.parse(start).getTime();
            if (diff < 0) {
                diff = 0;
            }
            long s = diff / 1000;
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        } catch (ParseException e) {
            return "00:00:00";
        }
    }
}
