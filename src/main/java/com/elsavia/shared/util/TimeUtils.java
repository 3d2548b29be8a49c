package com.elsavia.shared.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between milliseconds and date text. The default pattern is "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String millis2StringYMD(long millis) {
        return millis2String(millis, "yyyy-MM-dd");
    }

    /** Millis of the text read with the pattern, or -1 when it does not match. */
    public static long string2Millis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** The text rewritten from one pattern to another, or "" when it does not match the first. */
    public static String stringToDate(String fromPattern, String toPattern, String time) {
        long millis = string2Millis(time, fromPattern);
        return millis == -1 ? "" : millis2String(millis, toPattern);
    }

    public static long getNowMillis() {
        return System.currentTimeMillis();
    }

    public static String getNowTimeString(String pattern) {
        return millis2String(getNowMillis(), pattern);
    }

    /** Full years from the date to today, or 0 when the text does not match. */
    public static int getAge(String birthday, String pattern) {
        long millis = string2Millis(birthday, pattern);
        if (millis == -1) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** Day of the week of the date, e.g. "星期一". */
    public static String getWeek(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
