/*
 * Stacks a grey text, capped at COLLAPSED_LINES lines, above a blue toggle that starts hidden.
 * setText resets to the collapsed state and, after layout, shows the toggle only if the text needs
 * more room. The toggle's click flips mExpanded and switches the line cap between COLLAPSED_LINES
 * and Integer.MAX_VALUE.
 */
package com.elsavia.shared.widget.expandableTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown in COLLAPSED_LINES lines with a "全文" link when it is longer; the link opens the
 * whole text and then reads "收起".
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;

    private final TextView mText;
    private final TextView mToggle;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setTextColor(0xFF666666);
        mText.setMaxLines(COLLAPSED_LINES);
        mToggle = new TextView(context);
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggle.setTextColor(0xFF4A90E2);
        mToggle.setText("全文");
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                // Integer.MAX_VALUE lifts the cap so the full text shows.
                mText.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
                mToggle.setText(mExpanded ? "收起" : "全文");
            }
        });
        addView(mText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mToggle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // The reset means a reused view, say a recycled list row, never keeps the previous text's
        // expanded state.
        mExpanded = false;
        mText.setMaxLines(COLLAPSED_LINES);
        mText.setText(text);
        mToggle.setText("全文");
        // Posting defers the check until the new text has been laid out. Before that, getLayout
        // may be null, which the check treats as not longer.
        mText.post(new Runnable() {
            @Override
            public void run() {
                boolean longer = mText.getLayout() != null
                        && (mText.getLineCount() > COLLAPSED_LINES
                        || mText.getLayout().getEllipsisCount(mText.getLineCount() - 1) > 0);
                mToggle.setVisibility(longer ? VISIBLE : GONE);
            }
        });
    }
}
