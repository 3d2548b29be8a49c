/*
 * Builds in code a centred, rounded dark box with a progress spinner above a message, inside a
 * full-size frame that stays GONE until asked. inject creates the view for an activity and adds it
 * to android.R.id.content. Each show method re-attaches first, fills the box, makes the frame
 * visible and raises it above its siblings. showContent only hides the frame, leaving it attached
 * for the next show call.
 */
package com.elsavia.shared.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A layer over a screen's content that shows a loading sign or an empty message. inject(activity)
 * lays it over the activity's content; it stays hidden until showLoading() or showEmpty(), and
 * showContent() hides it again.
 */
public class StateView extends FrameLayout {
    /**
     * Fallback loading text, also restored when setOnLoadingMessage gets null or an empty string.
     */
    private static final String DEFAULT_LOADING = "加载中...";

    /**
     * Only inject sets this. A StateView built through a constructor keeps it null, so attach does
     * nothing and the view stays wherever its creator put it.
     */
    private Activity mActivity;
    private LinearLayout mBox;
    private ProgressBar mProgress;
    private TextView mMessage;
    private String mLoadingMessage = DEFAULT_LOADING;

    public StateView(Context context) {
        super(context);
        init();
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static StateView inject(Activity activity) {
        StateView stateView = new StateView(activity);
        stateView.mActivity = activity;
        stateView.attach();
        return stateView;
    }

    private void init() {
        setVisibility(GONE);
        mBox = new LinearLayout(getContext());
        mBox.setOrientation(LinearLayout.VERTICAL);
        mBox.setGravity(Gravity.CENTER);
        // dp rounds to whole pixels: 16 at density 2.75 gives 16*2.75+0.5 = 44.5, which the cast
        // turns into 44.
        int pad = dp(16);
        mBox.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(dp(8));
        mBox.setBackground(bg);

        mProgress = new ProgressBar(getContext());
        mBox.addView(mProgress, new LinearLayout.LayoutParams(dp(36), dp(36)));

        mMessage = new TextView(getContext());
        mMessage.setTextColor(Color.WHITE);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        mBox.addView(mMessage, lp);

        addView(mBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Lays the view over the activity's content, again if a later setContentView dropped it. */
    private void attach() {
        // A non-null parent means the view is already in place, so repeated show calls never add
        // it twice.
        if (mActivity == null || getParent() != null) {
            return;
        }
        ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnLoadingMessage(String message) {
        mLoadingMessage = message == null || message.length() == 0 ? DEFAULT_LOADING : message;
    }

    public void showLoading() {
        attach();
        mProgress.setVisibility(VISIBLE);
        mMessage.setText(mLoadingMessage);
        setVisibility(VISIBLE);
        // bringToFront moves the view to the end of its parent's child order, so content views
        // added after inject do not cover the layer.
        bringToFront();
    }

    public void showEmpty(String message) {
        attach();
        // The empty state hides the spinner and shows only the given message, which, unlike the
        // loading text, gets no default.
        mProgress.setVisibility(GONE);
        mMessage.setText(message);
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
