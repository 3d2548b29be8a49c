// Stand-in for MPAndroidChart v3.0.x (not served by any registry): a small pie chart that draws for real, only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart drawn on a Canvas: one arc per entry, sized by its share of the total, with an
 * optional hole, entry labels, formatted values (inside or outside with a leader line) and a
 * legend. Sizes given in dp. Touch rotation, tap highlighting and centre text are not offered.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final float density;

    private PieData data;
    private boolean usePercentValues;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private float phaseY = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /**
     * The description is handed out for setup, but onDraw in this stub never draws it, unlike
     * MPAndroidChart, which draws the description text in a corner of the chart unless it is
     * disabled.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    /**
     * Ignored in this stub, since the chart cannot be rotated by touch; in MPAndroidChart this
     * coefficient sets how quickly a flung rotation slows down.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    /**
     * Ignored: this stub never draws centre text, while MPAndroidChart draws the centre text
     * inside the hole when this is enabled.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /**
     * Ignored: the slices here stay at rotationAngle, while in MPAndroidChart enabling rotation
     * lets the user turn the pie by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Ignored: taps do nothing here, while in MPAndroidChart enabling this makes a tapped slice
     * highlighted.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * The highlights are dropped and the chart is only redrawn unchanged, unlike MPAndroidChart,
     * which marks the given entries as highlighted and draws their slices shifted outward.
     */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    /** Grows the slices from nothing to their full angles over the duration. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = easing.getInterpolation(animation.getAnimatedFraction());
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            total += Math.abs(entries.get(i).getY());
            labels.add(entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel());
            colors.add(set.getColor(i));
        }
        if (total <= 0) {
            return;
        }

        RectF area = new RectF(offsetLeft * density, offsetTop * density,
                getWidth() - offsetRight * density, getHeight() - offsetBottom * density);
        legend.draw(canvas, labels, colors, area, density);

        IValueFormatter formatter = data.getValueFormatter();
        DecimalFormat plain = new DecimalFormat("###,###,##0.0");
        String[] texts = new String[entries.size()];
        float widest = 0;
        paint.setTextSize(data.getValueTextSize() * density);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float value = usePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
            texts[i] = formatter != null
                    ? formatter.getFormattedValue(value, e, 0, viewPortHandler)
                    : plain.format(value) + (usePercentValues ? " %" : "");
            widest = Math.max(widest, paint.measureText(texts[i]));
        }

        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(area.width(), area.height()) / 2 - set.getSelectionShift() * density;
        if (outside) {
            // leave room for the leader lines and the widest value beside them
            float reach = 1 + set.getValueLinePart1Length() + set.getValueLinePart2Length();
            radius = Math.min(radius / (1 + set.getValueLinePart1Length() + 0.1f),
                    (area.width() / 2 - widest - 8 * density) / reach);
        }
        if (radius <= 0) {
            return;
        }
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float[] sweeps = new float[entries.size()];
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            sweeps[i] = Math.abs(entries.get(i).getY()) / total * 360f * phaseY;
            float gap = entries.size() > 1 ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0;
            if (sweeps[i] > gap) {
                paint.setColor(colors.get(i));
                canvas.drawArc(oval, angle + gap / 2, sweeps[i] - gap, true, paint);
            }
            angle += sweeps[i];
        }
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        Paint.FontMetrics fm;
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            double mid = Math.toRadians(angle + sweeps[i] / 2);
            angle += sweeps[i];
            if (sweeps[i] <= 0) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float labelRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.7f;
            float lx = cx + labelRadius * cos;
            float ly = cy + labelRadius * sin;
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(entryLabelColor);
            paint.setTextSize(entryLabelTextSize * density);
            fm = paint.getFontMetrics();
            String label = labels.get(i);
            if (label.length() > 0) {
                canvas.drawText(label, lx, ly - (fm.ascent + fm.descent) / 2, paint);
            }

            paint.setColor(set.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            fm = paint.getFontMetrics();
            if (outside) {
                float r0 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = radius * (1 + set.getValueLinePart1Length());
                float x1 = cx + r1 * cos;
                float y1 = cy + r1 * sin;
                float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                paint.setStrokeWidth(density);
                canvas.drawLine(cx + r0 * cos, cy + r0 * sin, x1, y1, paint);
                canvas.drawLine(x1, y1, x2, y1, paint);
                paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(texts[i], x2 + (cos >= 0 ? 4 : -4) * density, y1 - (fm.ascent + fm.descent) / 2, paint);
            } else {
                canvas.drawText(texts[i], lx, ly - fm.ascent + (label.length() > 0 ? 2 * density : 0), paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
