// Stand-in for MPAndroidChart v3.0.x (not served by any registry): a small pie chart that draws for real, only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** The legend: a colour form and a label per slice. Sizes are in dp. */
public class Legend {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private boolean wordWrapEnabled;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float textSize = 10f;
    private float xEntrySpace = 6f;
    private float formToTextSpace = 5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setFormToTextSpace(float space) {
        this.formToTextSpace = space;
    }

    /**
     * Draws the legend inside area (called by PieChart). Unless it is drawn inside the chart, the
     * rows it takes are cut off area.
     */
    public void draw(Canvas canvas, List<String> labels, List<Integer> colors, RectF area, float density) {
        if (labels.isEmpty()) {
            return;
        }
        paint.setTextSize(textSize * density);
        float form = formSize * density;
        float gap = formToTextSpace * density;
        float space = xEntrySpace * density;
        float[] widths = new float[labels.size()];
        List<List<Integer>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float rowWidth = 0;
        for (int i = 0; i < labels.size(); i++) {
            widths[i] = form + gap + paint.measureText(labels.get(i));
            float next = row.isEmpty() ? widths[i] : rowWidth + space + widths[i];
            boolean wrap = orientation == LegendOrientation.VERTICAL
                    || (wordWrapEnabled && next > area.width());
            if (!row.isEmpty() && wrap) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                next = widths[i];
            }
            row.add(i);
            rowWidth = next;
        }
        rows.add(row);
        rowWidths.add(rowWidth);

        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = Math.max(form, fm.descent - fm.ascent) * 1.3f;
        float height = lineHeight * rows.size();
        float top;
        if (verticalAlignment == LegendVerticalAlignment.TOP) {
            top = area.top;
        } else if (verticalAlignment == LegendVerticalAlignment.BOTTOM) {
            top = area.bottom - height;
        } else {
            top = area.centerY() - height / 2;
        }
        for (int r = 0; r < rows.size(); r++) {
            float x;
            if (horizontalAlignment == LegendHorizontalAlignment.CENTER) {
                x = area.centerX() - rowWidths.get(r) / 2;
            } else if (horizontalAlignment == LegendHorizontalAlignment.RIGHT) {
                x = area.right - rowWidths.get(r);
            } else {
                x = area.left;
            }
            float centerY = top + lineHeight * r + lineHeight / 2;
            for (int i : rows.get(r)) {
                paint.setColor(colors.get(i));
                paint.setStyle(Paint.Style.FILL);
                switch (this.form) {
                    case SQUARE:
                        canvas.drawRect(x, centerY - form / 2, x + form, centerY + form / 2, paint);
                        break;
                    case DEFAULT:
                    case CIRCLE:
                        canvas.drawCircle(x + form / 2, centerY, form / 2, paint);
                        break;
                    case LINE:
                        paint.setStrokeWidth(3 * density);
                        canvas.drawLine(x, centerY, x + form, centerY, paint);
                        break;
                    default:
                        break;
                }
                // Labels are always drawn in black here, while the library draws them in the
                // legend's text colour, which starts as black but can be changed.
                paint.setColor(Color.BLACK);
                canvas.drawText(labels.get(i), x + form + gap, centerY - (fm.ascent + fm.descent) / 2, paint);
                x += widths[i] + space;
            }
        }
        if (!drawInside) {
            if (verticalAlignment == LegendVerticalAlignment.TOP) {
                area.top += height;
            } else if (verticalAlignment == LegendVerticalAlignment.BOTTOM) {
                area.bottom -= height;
            }
        }
    }
}
