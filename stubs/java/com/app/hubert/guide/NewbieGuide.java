// Stand-in for the NewbieGuide library (com.app.hubert.guide), not served by any registry: only the members this app calls.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guide pages over an activity: each page dims the screen except its highlighted views and
 * shows its layout on top; a tap moves on to the next page. A labelled guide is shown once unless
 * alwaysShow is set.
 */
public class NewbieGuide {

    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /**
         * In this stub, show returns nothing and a null label simply skips the shown-once record,
         * whereas the library's show returns a Controller and rejects a guide with no label set.
         */
        public void show() {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (label != null) {
                if (!alwaysShow && prefs.getBoolean(label, false)) {
                    return;
                }
                prefs.edit().putBoolean(label, true).apply();
            }
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // Posted so that the highlighted views have been laid out.
            decor.post(new Runnable() {
                @Override
                public void run() {
                    showPage(decor, 0);
                }
            });
        }

        private void showPage(final ViewGroup decor, final int index) {
            if (index >= pages.size() || activity.isFinishing()) {
                return;
            }
            final GuideLayout layout = new GuideLayout(activity, pages.get(index));
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decor.removeView(layout);
                    showPage(decor, index + 1);
                }
            });
            decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        private final int[] location = new int[2];
        private final int[] own = new int[2];

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            dimPaint.setColor(0xB2000000);
            if (page.getLayoutResId() != 0) {
                LayoutInflater.from(context).inflate(page.getLayoutResId(), this, true);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            getLocationInWindow(own);
            float pad = 4 * getResources().getDisplayMetrics().density;
            for (View view : page.getHighLights()) {
                if (view == null || view.getWidth() == 0) {
                    continue;
                }
                view.getLocationInWindow(location);
                rect.set(location[0] - own[0] - pad, location[1] - own[1] - pad,
                        location[0] - own[0] + view.getWidth() + pad, location[1] - own[1] + view.getHeight() + pad);
                path.addRoundRect(rect, pad * 2, pad * 2, Path.Direction.CW);
            }
            // Inverse fill: everything outside the highlighted rectangles is dimmed.
            path.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(path, dimPaint);
        }
    }
}
