/*
 * Lays out, from top to bottom, a 44dp tab strip, a 1px divider and a container that stacks the
 * caller's content view, a dimming mask and a frame of menu views. Tabs exist only after
 * setDropDownMenu, which rebuilds all three layers and pairs tab i with menu view i.
 * current_tab_position ties the tabs, mask and menus together: switchMenu, closeMenu and
 * setTabText all read it, and setDropDownMenu resets it.
 */
package com.elsavia.shared.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of filter tabs over a content view. Tapping a tab drops its menu view over the content
 * (on a dimmed mask); tapping the tab again, or the mask, closes it. setTabText names the open
 * tab after the user's choice.
 */
public class DropDownMenu extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFFFC4070;
    private static final int UNSELECTED_COLOR = 0xFF333333;

    private final LinearLayout mTabMenuView;
    private final FrameLayout mContainerView;
    private FrameLayout mPopupMenuViews;
    private View mMaskView;
    /** Index of the open tab, -1 when all are closed. */
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setOrientation(HORIZONTAL);
        mTabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(mTabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mContainerView = new FrameLayout(context);
        addView(mContainerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // switchMenu indexes the menu frame by tab position, so the two lists must be the same
        // size. An empty pair is allowed and gives no tabs.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("one menu view per tab");
        }
        mTabMenuView.removeAllViews();
        current_tab_position = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        mContainerView.removeAllViews();
        // Child order sets the stacking: the content at index 0 lies beneath the mask added next,
        // and the menu frame added last lies on top.
        mContainerView.addView(contentView, 0);

        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(0x88888888);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mMaskView.setVisibility(GONE);
        mContainerView.addView(mMaskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        mContainerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().heightPixels / 2));
        for (View view : popupViews) {
            // Detaching first lets the same views be passed again on a later setDropDownMenu,
            // since addView rejects a view that still has a parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setBackgroundColor(0xFFFFFFFF);
            view.setVisibility(GONE);
            mPopupMenuViews.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(text + " ▾");
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(UNSELECTED_COLOR);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the strip.
        mTabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes it rather than reopening it.
        if (current_tab_position == index) {
            closeMenu();
            return;
        }
        // The loop counts tab children but also indexes mPopupMenuViews, relying on the equal-size
        // check in setDropDownMenu.
        for (int i = 0; i < mTabMenuView.getChildCount(); i++) {
            ((TextView) mTabMenuView.getChildAt(i)).setTextColor(i == index ? SELECTED_COLOR : UNSELECTED_COLOR);
            mPopupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        current_tab_position = index;
        mPopupMenuViews.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
    }

    /** Names the open tab after the chosen item. */
    public void setTabText(String text) {
        // With no tab open the call is ignored, so when a choice is made it must come before
        // closeMenu.
        if (current_tab_position != -1) {
            ((TextView) mTabMenuView.getChildAt(current_tab_position)).setText(text + " ▾");
        }
    }

    public void closeMenu() {
        // Returns early when nothing is open, so a tap on the mask or a second call changes
        // nothing.
        if (current_tab_position == -1) {
            return;
        }
        ((TextView) mTabMenuView.getChildAt(current_tab_position)).setTextColor(UNSELECTED_COLOR);
        mPopupMenuViews.setVisibility(GONE);
        mMaskView.setVisibility(GONE);
        current_tab_position = -1;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
