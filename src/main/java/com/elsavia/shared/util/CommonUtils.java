package com.elsavia.shared.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: text, sizes, the status bar, dialog windows and dates.
 */
public class CommonUtils {
    private static final String STATUS_BAR_VIEW_TAG = "CommonUtils.statusBar";
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /** The text, or "" for null. */
    public static String setEmptyStr(String str) {
        return str == null ? "" : str;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether the value has no fraction, e.g. true for 12.0 and false for 12.5. */
    public static boolean isIntegerForDouble(double obj) {
        return !Double.isInfinite(obj) && obj == Math.floor(obj);
    }

    /** A money value as text without a needless ".0": 12.0 gives "12", 12.5 gives "12.5". */
    public static String IntegerForDouble2Str(double obj) {
        return isIntegerForDouble(obj) ? String.valueOf((long) obj) : String.valueOf(obj);
    }

    /**
     * Whether the signed-in account may change the store's own data (store info, projects,
     * employees): that is the organisation account (user type "1"), not an industry member.
     */
    public static boolean hasJurisdiction() {
        return "1".equals(PublicData.getUserType());
    }

    /** The parts of the text between separators, e.g. "a.jpg,b.jpg" with "," gives two; null gives none. */
    public static ArrayList<String> str2list(String str, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (isEmpty(str)) {
            return list;
        }
        for (String s : str.split(Pattern.quote(separator))) {
            if (!isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /** A random string of letters and digits of the given length. */
    public static String createRandomCharData(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Whether the text is one capital letter A-Z, the head of a contact group. */
    public static boolean checkFirstHead(String str) {
        return str != null && str.matches("[A-Z]");
    }

    /** The name of a customer record type: 1001 反馈, 1002 跟进, 1005 计划, 1009 短信. */
    public static String getProjectName(String projectId) {
        if ("1001".equals(projectId)) {
            return "反馈";
        } else if ("1005".equals(projectId)) {
            return "计划";
        } else if ("1009".equals(projectId)) {
            return "短信";
        }
        return "跟进";
    }

    /** Today and the six days after it as "yyyy-MM-dd". */
    public static List<String> getSevendate() {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            list.add(TimeUtils.millis2String(c.getTimeInMillis(), "yyyy-MM-dd"));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * One tab per day for the next seven days, today first: the key is the day's local midnight
     * in millis, the value its label, e.g. "今天", "明天", then "06-12 周三".
     */
    public static List<HashMap<Long, String>> getTitles() {
        List<HashMap<Long, String>> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 7; i++) {
            String label;
            if (i == 0) {
                label = "今天";
            } else if (i == 1) {
                label = "明天";
            } else {
                label = TimeUtils.millis2String(c.getTimeInMillis(), "MM-dd") + " " + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
            }
            HashMap<Long, String> map = new HashMap<>();
            map.put(c.getTimeInMillis(), label);
            list.add(map);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** A dialog across the whole width at the given gravity, e.g. a bottom sheet. */
    public static void initDialogWindow(Window window, int gravity) {
        window.setGravity(gravity);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** A dialog of four fifths of the screen width at the given gravity, e.g. a centred card. */
    public static void initDialogWindow1(Window window, int gravity) {
        window.setGravity(gravity);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getScreenWidth(window.getContext()) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** Status bar icons dark (true) or light (false). */
    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Paints the status bar with a drawable, through a bar-high view laid over the window's top. */
    public static void setStatusBarWithDrawable(Activity activity, int drawableRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View bar = decor.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (bar == null) {
            bar = new View(activity);
            bar.setTag(STATUS_BAR_VIEW_TAG);
            decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        }
        bar.setBackground(ContextCompat.getDrawable(activity, drawableRes));
    }

    /** Makes the placeholder view as high as the status bar, for a layout drawn under it. */
    public static void createStatusView(View statusView, Activity activity) {
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = getStatusBarHeight(activity);
        statusView.setLayoutParams(lp);
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
