/*
 * A bottom dialog holding five wheels that all edit one shared Calendar, selected. show parses the
 * given text into selected, clamps it, and refills every wheel from it. Each wheel's listener
 * writes its own field back into selected, and a change of year or month also refills the day
 * wheel. On confirm, selected is clamped again and formatted for the ResultHandler. start and end
 * are parsed once in the constructor and bound both the year wheel and the final value.
 */
package com.elsavia.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavia.shared.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A date picker at the bottom of the screen, between a start and an end time. showSpecificTime
 * chooses the wheels: 0 year and month, 1 (or false) year, month and day, 2 (or true) also hour
 * and minute. show(time) opens it at the time, and "确定" hands back the choice as
 * "yyyy-MM-dd HH:mm:ss", kept within start and end.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Tried in this order because DateFormat.parse(String) need not consume the whole text: with
     * "yyyy-MM" first, a full timestamp would match it and lose its day and time.
     */
    private static final String[] SHOW_FORMATS = {FORMAT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    /**
     * The working value; it starts at the current time until show resets it.
     */
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final DatePickerView yearPv;
    private final DatePickerView monthPv;
    private final DatePickerView dayPv;
    private final DatePickerView hourPv;
    private final DatePickerView minutePv;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        // Unreadable bounds fall back to 1 January 1900 and 1 January 2100.
        startCalendar = parse(startDate, 1900);
        endCalendar = parse(endDate, 2100);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消");
        TextView confirm = button("确定");
        View gap = new View(context);
        bar.addView(cancel);
        // The zero-width view with weight 1 takes the spare width, pushing confirm to the right
        // edge.
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        // The order of these calls is the left-to-right order of the wheels.
        yearPv = wheel(wheels);
        monthPv = wheel(wheels);
        dayPv = wheel(wheels);
        hourPv = wheel(wheels);
        minutePv = wheel(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 200)));
        dialog.setContentView(root);
        CommonUtils.initDialogWindow(dialog.getWindow(), Gravity.BOTTOM);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A clamp is needed again here because wheel edits after show can carry selected
                // outside the bounds.
                clamp(selected);
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                dialog.dismiss();
            }
        });
        listen(yearPv, Calendar.YEAR);
        listen(monthPv, Calendar.MONTH);
        listen(dayPv, Calendar.DAY_OF_MONTH);
        listen(hourPv, Calendar.HOUR_OF_DAY);
        listen(minutePv, Calendar.MINUTE);
        // By default the hour and minute wheels are hidden, and year and month always stay
        // visible.
        showSpecificTime(1);
    }

    /** 0: year and month; 1: year, month and day; 2: also hour and minute. */
    public void showSpecificTime(int type) {
        // Type 0 hides the day as well; any value of 2 or more shows all five wheels.
        dayPv.setVisibility(type >= 1 ? View.VISIBLE : View.GONE);
        hourPv.setVisibility(type >= 2 ? View.VISIBLE : View.GONE);
        minutePv.setVisibility(type >= 2 ? View.VISIBLE : View.GONE);
    }

    /** true shows hour and minute too, false only year, month and day. */
    public void showSpecificTime(boolean show) {
        showSpecificTime(show ? 2 : 1);
    }

    public void setIsLoop(boolean isLoop) {
        yearPv.setIsLoop(isLoop);
        monthPv.setIsLoop(isLoop);
        dayPv.setIsLoop(isLoop);
        hourPv.setIsLoop(isLoop);
        minutePv.setIsLoop(isLoop);
    }

    /** Opens the picker at the time ("yyyy-MM-dd[ HH:mm[:ss]]"); other text opens it at now. */
    public void show(String time) {
        Calendar c = null;
        // The loop stops at the first pattern that fits, and every failure resets c; null or
        // unmatched text leaves c null, which selects the current time.
        for (String pattern : SHOW_FORMATS) {
            if (time != null) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
                    // Non-lenient parsing rejects values out of range, such as month 13, instead
                    // of rolling them into the next year.
                    f.setLenient(false);
                    c = Calendar.getInstance();
                    c.setTime(f.parse(time));
                    break;
                } catch (ParseException e) {
                    c = null;
                }
            }
        }
        selected.setTimeInMillis(c == null ? System.currentTimeMillis() : c.getTimeInMillis());
        // No wheel sets seconds, so they are zeroed here, before the clamp, which may copy a bound
        // with its own seconds.
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        clamp(selected);
        refreshWheels();
        dialog.show();
    }

    private void refreshWheels() {
        fill(yearPv, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        fill(monthPv, 1, 12, selected.get(Calendar.MONTH) + 1);
        // The day range follows the selected month, e.g. February 2024 gives 01 to 29.
        fill(dayPv, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
        fill(hourPv, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        fill(minutePv, 0, 59, selected.get(Calendar.MINUTE));
    }

    private void fill(DatePickerView pv, int from, int to, int value) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(two(i));
        }
        pv.setData(list);
        // The lookup goes by label; a value missing from the list is ignored, and the wheel keeps
        // the first item that setData chose.
        pv.setSelected(two(value));
        // A wheel with one item cannot turn, e.g. the year wheel when start and end share a year.
        pv.setCanScroll(list.size() > 1);
    }

    private void listen(DatePickerView pv, final int field) {
        pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Labels are zero-padded, so "08" parses to 8.
                int value = Integer.parseInt(text);
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // The day is set to 1 before the change so that a lenient Calendar cannot roll
                    // over: picking month 2 on 31 January 2023 gives 1 February and then day
                    // min(31, 28) = 28.
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    // The month wheel shows 1 to 12, while Calendar counts months from 0.
                    selected.set(field, field == Calendar.MONTH ? value - 1 : value);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    fill(dayPv, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
                } else {
                    // Day, hour and minute labels map straight onto their Calendar fields.
                    selected.set(field, value);
                }
            }
        });
    }

    private void clamp(Calendar c) {
        // Compares whole instants, so a value outside the bounds is moved to the exact bound, time
        // of day included.
        if (c.before(startCalendar)) {
            c.setTimeInMillis(startCalendar.getTimeInMillis());
        } else if (c.after(endCalendar)) {
            c.setTimeInMillis(endCalendar.getTimeInMillis());
        }
    }

    private static Calendar parse(String date, int defaultYear) {
        Calendar c = Calendar.getInstance();
        for (String pattern : SHOW_FORMATS) {
            try {
                // A null date makes parse throw NullPointerException, which is caught along with
                // the parse failures so that the next pattern is tried.
                c.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
                return c;
            } catch (ParseException | NullPointerException e) {
                // try the next pattern
            }
        }
        // clear zeroes the time fields, so the fallback bound falls at midnight of 1 January.
        c.clear();
        c.set(defaultYear, 0, 1);
        return c;
    }

    private static String two(int i) {
        // Pads to two digits only below 10, so years keep all four.
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    private DatePickerView wheel(LinearLayout parent) {
        DatePickerView pv = new DatePickerView(context);
        parent.addView(pv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return pv;
    }

    private TextView button(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFFFC4070);
        int pad = CommonUtils.dip2px(context, 14);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
