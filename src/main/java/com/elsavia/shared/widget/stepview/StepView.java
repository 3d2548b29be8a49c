/*
 * Keeps a copy of the items and rebuilds every row from scratch whenever the items or the listener
 * change, so the two setters may be called in either order. Each row is a padded vertical pair of
 * texts. The dots and the connecting line are not views; they are painted over the rows in
 * dispatchDraw, placed from each row's laid-out top.
 */
package com.elsavia.shared.widget.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical timeline: one row per item, with a dot on a line at the left and two texts (a
 * message and a date) that the BindViewListener fills from the item. The first row is the latest
 * and its dot is highlighted.
 */
public class StepView extends LinearLayout {
    private static final int ACTIVE_COLOR = 0xFFFC4070;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    /**
     * Own copy of the items, so later changes to the caller's list show only after another
     * setDatas; a null list leaves it empty.
     */
    private final List<Object> mDatas = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private BindViewListener mBindViewListener;

    public interface BindViewListener {
        void onBindView(TextView itemMsg, TextView itemDate, Object data);
    }

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setDatas(List<?> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        rebuild();
    }

    public void setBindViewListener(BindViewListener listener) {
        mBindViewListener = listener;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        // The 32 dp left padding leaves room for the timeline drawn at 16 dp.
        int left = (int) (32 * mDensity);
        int pad = (int) (10 * mDensity);
        for (int i = 0; i < mDatas.size(); i++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(VERTICAL);
            row.setPadding(left, pad, pad, pad);
            TextView msg = new TextView(getContext());
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            msg.setTextColor(i == 0 ? ACTIVE_COLOR : 0xFF333333);
            TextView date = new TextView(getContext());
            date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            date.setTextColor(0xFF999999);
            row.addView(msg);
            row.addView(date);
            // Without a listener the rows still appear, with empty texts.
            if (mBindViewListener != null) {
                mBindViewListener.onBindView(msg, date, mDatas.get(i));
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float x = 16 * mDensity;
        float radius = 5 * mDensity;
        for (int i = 0; i < getChildCount(); i++) {
            float top = getChildAt(i).getTop();
            // Centre of a row's dot: its top padding of 10 dp plus one diameter, so 20 dp below
            // the row top. At density 2 the dot sits at x 32 px, 40 px down, with radius 10 px.
            float dotY = top + 10 * mDensity + radius * 2;
            mPaint.setColor(LINE_COLOR);
            mPaint.setStrokeWidth(mDensity);
            // The line joins this dot to the next row's dot, so the last row has none; the dot is
            // painted after the line and covers its end.
            if (i < getChildCount() - 1) {
                canvas.drawLine(x, dotY, x, getChildAt(i + 1).getTop() + 10 * mDensity + radius * 2, mPaint);
            }
            mPaint.setColor(i == 0 ? ACTIVE_COLOR : LINE_COLOR);
            canvas.drawCircle(x, dotY, radius, mPaint);
        }
    }
}
