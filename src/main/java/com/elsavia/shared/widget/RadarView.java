/*
 * Draws a circle filled with a sweep gradient and spins it to look like a radar scan. start
 * launches a background thread that posts a step to the UI thread, then sleeps 5 ms, and repeats.
 * Each step adds one degree to the angle, rebuilds the rotation matrix around the gradient centre
 * and invalidates the view. onDraw applies that matrix before drawing the circle. stop clears the
 * two volatile flags so the thread's loop ends, and both the circle and the gradient are centred
 * at viewSize / 4.
 */
package com.elsavia.shared.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadarView extends FrameLayout {


    /**
     * Signs multiplied into the rotation angle: with 1 the angle grows each step, and with -1 it
     * goes negative, turning the sweep the other way.
     */
    public static final int CLOCK_WISE = 1;
    public static final int ANTI_CLOCK_WISE = -1;
    private static final int DEFAULT_DIERCTION = 1;

    private Paint mPaintSector;
    private Shader mShader;
    private Context mContext;
    private Matrix matrix;
    private ScanThread mThread;
    /**
     * Side length reported by onMeasure, in pixels. A quarter of it is the centre of both the
     * gradient and the drawn circle, so 800 gives centre (200, 200).
     */
    private int viewSize = 800;
    /**
     * Written by start and stop on the caller's thread and read by the scan thread, hence
     * volatile; steps are posted only while it is true.
     */
    public volatile boolean isstart = false;
    /**
     * Rotation in degrees, changed only inside the runnable posted to the UI thread, so updates
     * never overlap a draw. It keeps growing past 360, which draws the same as the angle modulo
     * 360.
     */
    private int start = 0;
    /**
     * Both colour strings go through Color.parseColor, which throws IllegalArgumentException for a
     * string it cannot parse.
     */
    private String swipeCircleScanColor = "#9932ccf8";
    private String swipeCircleBackgroundColor = "#ff00a0e5";
    private int direction = DEFAULT_DIERCTION;

    /**
     * Loop condition of the scan thread; clearing it lets run return after its current pass.
     */
    private volatile boolean threadRunning = true;

    public RadarView(Context context) {
        super(context);
        mContext = context;
        initPaint();

    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPaint();

    }

    /**
     * The gradient runs from the scan colour to the background colour around the centre point, and
     * the paint carrying it is reused by every draw.
     */
    private void initPaint() {
        setBackgroundColor(Color.TRANSPARENT);
        mPaintSector = new Paint();
        mPaintSector.setAntiAlias(true); // 抗锯齿

        /**
         * 颜色渐变，设置扇形的颜色
         * SweepGradient(float cx, float cy, int color0, int color1);
         * cx, cy为渐变中心的坐标
         * color0为开始颜色
         * color1为结束颜色
         */
        mShader = new SweepGradient(viewSize / 4, viewSize / 4, Color.parseColor(swipeCircleScanColor), Color.parseColor(swipeCircleBackgroundColor));
        mPaintSector.setShader(mShader);

    }

    /**
     * SweepGradient exposes no way to change its colours, so a new shader is built with the stored
     * background colour and set on the paint.
     */
    public void setSpwipeCircleScanColor(String scanColor) {
        this.swipeCircleScanColor = scanColor;
        if (mShader != null && mPaintSector != null) {
            mShader = new SweepGradient(viewSize / 4, viewSize / 4, Color.parseColor(scanColor), Color.parseColor(swipeCircleBackgroundColor));
            mPaintSector.setShader(mShader);
            invalidate();
        }
    }

    public void setSpwipeCircleBackgroundColor(String backgroundColor) {
        this.swipeCircleBackgroundColor = backgroundColor;
        if (mShader != null && mPaintSector != null) {
            mShader = new SweepGradient(viewSize / 4, viewSize / 4, Color.parseColor(swipeCircleScanColor), Color.parseColor(backgroundColor));
            mPaintSector.setShader(mShader);
            invalidate();
        }

    }

    /**
     * Moves the gradient centre to the new quarter point to match the circle drawn in onDraw. A
     * size of 400 gives centre (100, 100), while the circle radius stays 200.
     */
    public void setViewSize(int size) {
        this.viewSize = size;
        if (mPaintSector != null) {
            mShader = new SweepGradient(viewSize / 4, viewSize / 4, Color.parseColor(swipeCircleScanColor), Color.parseColor(swipeCircleBackgroundColor));
            mPaintSector.setShader(mShader);
            invalidate();
        }
        setMeasuredDimension(viewSize,viewSize);
    }

    /**
     * Ignores the parent's measure specs, so the view is always viewSize by viewSize.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(viewSize, viewSize);
    }

    /**
     * Each call creates and starts a new thread named radar. The angle in start is not reset, so a
     * restart continues from the last position.
     */
    public void start() {
        mThread = new ScanThread(this);
        mThread.setName("radar");
        threadRunning = true;
        isstart = true;
        mThread.start();
    }

    public void stop() {
        if (isstart){
            threadRunning = false;
            isstart = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.concat(matrix);
        canvas.drawCircle(viewSize / 4, viewSize / 4, 200, mPaintSector); // 画扇形
        super.onDraw(canvas);
    }

    protected class ScanThread extends Thread {
        private RadarView view;

        public ScanThread(RadarView view) {
            this.view = view;
        }

        @Override
        public void run() {
            // The loop ends once stop clears threadRunning, and the 5 ms sleep only happens while
            // isstart is true.
            while (threadRunning) {
                if (isstart){
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread. With direction -1 and start 90, the matrix
                            // rotates by -90 degrees about (viewSize/4, viewSize/4).
                            start += 1;
                            matrix = new Matrix();
                            matrix.preRotate(direction * start, viewSize / 4, viewSize / 4);
                            view.invalidate();
                        }
                    });

                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    @IntDef({CLOCK_WISE, ANTI_CLOCK_WISE})
    public @interface RADAR_DIRECTION {

    }

    /**
     * set the direction of scan
     *
     * @param direction CLOCK_WISE or ANTI_CLOCK_WISE
     */
    public void setDirection(@RADAR_DIRECTION int direction) {
        // Rejects any other value at run time, because @IntDef is only checked by lint.
        if (direction != CLOCK_WISE && direction != ANTI_CLOCK_WISE) {
            throw new IllegalArgumentException("Use @RADAR_DIRECTION constants only!");
        }
        this.direction = direction;
    }
}
