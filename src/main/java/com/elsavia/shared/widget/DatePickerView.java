package com.elsavia.shared.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the chosen item sits in the middle, its neighbours above and below
 * fade out. Dragging turns the wheel one item per item height; when the finger lifts, the listener
 * gets the chosen item. setSelected moves the wheel without telling the listener.
 */
public class DatePickerView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private List<String> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelected;
    private float mOffset;
    private float mLastY;
    private boolean isLoop = true;
    private boolean canScroll = true;
    private onSelectListener mSelectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public DatePickerView(Context context) {
        super(context);
        init();
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /** Shows the given list itself, so items its owner adds later are on the wheel when it opens. */
    public void setData(List<String> data) {
        mData = data != null ? data : new ArrayList<String>();
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        if (selected >= 0 && selected < mData.size()) {
            mSelected = selected;
            mOffset = 0;
            invalidate();
        }
    }

    public void setSelected(String selected) {
        setSelected(mData.indexOf(selected));
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    /** The index i steps from the chosen one, or -1 past the ends of a wheel that does not loop. */
    private int indexAt(int step) {
        int i = mSelected + step;
        if (mData.isEmpty()) {
            return -1;
        }
        if (isLoop) {
            return ((i % mData.size()) + mData.size()) % mData.size();
        }
        return i >= 0 && i < mData.size() ? i : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        if (h <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int step = -half; step <= half; step++) {
            int index = indexAt(step);
            if (index < 0) {
                continue;
            }
            float y = centerY + step * h + mOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (h * half));
            mPaint.setTextSize(h * (0.55f - 0.2f * distance));
            mPaint.setColor(Color.argb((int) (255 * (1 - 0.7f * distance)), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mData.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (h > 0 && mOffset > h / 2) {
                    if (!step(-1)) {
                        mOffset = Math.min(mOffset, h / 2);
                        break;
                    }
                    mOffset -= h;
                }
                while (h > 0 && mOffset < -h / 2) {
                    if (!step(1)) {
                        mOffset = Math.max(mOffset, -h / 2);
                        break;
                    }
                    mOffset += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mData.get(mSelected));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the choice by one; false at the end of a wheel that does not loop. */
    private boolean step(int direction) {
        int index = indexAt(direction);
        if (index < 0) {
            return false;
        }
        mSelected = index;
        return true;
    }
}
