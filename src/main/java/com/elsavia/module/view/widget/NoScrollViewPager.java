package com.elsavia.module.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat screen's name for the shared ViewPager whose pages change only through setCurrentItem.
 */
public class NoScrollViewPager extends com.elsavia.shared.widget.NoScrollViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
