/*
 * Collects views with their styles through chained calls. Once postShow's posted task runs, it
 * adds one full-screen GuideView to the window's decor view and steps mIndex through the list.
 * Each step reads the target's window position and size into a ViewInfo and passes it to the
 * GuideView with that step's style and the shared light type and alpha.
 */
package com.elsavia.shared.widget.guidview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the first-run guide over an activity: each added view is highlighted in turn with its
 * style's decoration. A tap shows the next one when autoNext() is set, and closes the guide after
 * the last, or at once otherwise; then the dismiss listener runs.
 */
public class GuideViewHelper {
    private final Activity mActivity;
    private final List<View> mViews = new ArrayList<>();
    /**
     * Runs parallel to mViews: addView appends to both, so index i pairs a view with its style.
     */
    private final List<GuideStyle> mStyles = new ArrayList<>();
    private LightType mLightType = LightType.Rectangle;
    private boolean mAutoNext;
    private int mAlpha = 150;
    private GuideView.OnDismissListener mDismissListener;
    private GuideView mGuideView;
    private int mIndex;

    public GuideViewHelper(Activity activity) {
        mActivity = activity;
    }

    public GuideViewHelper addView(View view, GuideStyle style) {
        mViews.add(view);
        mStyles.add(style);
        return this;
    }

    public GuideViewHelper type(LightType lightType) {
        mLightType = lightType;
        return this;
    }

    public GuideViewHelper autoNext() {
        mAutoNext = true;
        return this;
    }

    public GuideViewHelper alpha(int alpha) {
        mAlpha = alpha;
        return this;
    }

    public GuideViewHelper onDismiss(GuideView.OnDismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    /** Shows the guide once the views have been laid out. */
    public void postShow() {
        // Posting to the decor view delays show until pending layout is done, so targets report
        // real positions and sizes.
        mActivity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
    }

    private void show() {
        // With no views added, or with the activity finishing, nothing is shown and the dismiss
        // listener never runs.
        if (mViews.isEmpty() || mActivity.isFinishing()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mGuideView = new GuideView(mActivity);
        mGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three views and autoNext: taps move to index 1, then 2, and the
                // third tap removes the guide. Without autoNext, the first tap closes it.
                if (mAutoNext && mIndex < mViews.size() - 1) {
                    mIndex++;
                    highlight();
                } else {
                    decor.removeView(mGuideView);
                    if (mDismissListener != null) {
                        mDismissListener.dismiss();
                    }
                }
            }
        });
        decor.addView(mGuideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndex = 0;
        highlight();
    }

    private void highlight() {
        View target = mViews.get(mIndex);
        int[] loc = new int[2];
        // Window coordinates match the decor view that the guide fills, so the hole lines up with
        // the target.
        target.getLocationInWindow(loc);
        ViewInfo info = new ViewInfo();
        info.offsetX = loc[0];
        info.offsetY = loc[1];
        info.width = target.getWidth();
        info.height = target.getHeight();
        mGuideView.setHighlight(info, mStyles.get(mIndex), mLightType, mAlpha);
    }
}
