/*
 * A vertical letter index. The view's height is split into equal rows, one per entry of LETTERS,
 * and each touch position maps to a row index. choose holds the row under the finger: it colours
 * that letter on redraw and stops repeated reports while the finger stays in one row. Lifting or
 * cancelling resets it and tells the listener that no letter is chosen.
 */
package com.elsavia.module.newwork.batchimport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引栏: draws "#" and A-Z from top to bottom; touching or sliding over it reports the
 * letter under the finger, and lifting the finger reports that no letter is chosen.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnChooseLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Index of the letter under the finger, -1 when none. */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnChooseLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice, with its baseline three quarters of the way down. For
        // example, a 270 px view gives 10 px rows, and "A" (index 1) is drawn at y 17.5.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch to a row. For example, y 55 on a 270 px view gives 55 / 270 * 27 = 5.5,
        // which truncates to 5, "E". Touches above or below the view give indexes out of range,
        // which the default branch ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.onNoChooseLetter();
                }
                break;
            default:
                // Reports only on a change of row, so sliding within one letter fires the listener
                // once.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onChooseLetter(LETTERS[index]);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }
}
