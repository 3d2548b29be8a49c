package com.elsavia.module.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space in dp around every item, half on each side, so that neighbours are one
 * space apart.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public SpaceItemDecoration2(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = (int) (spaceDp * view.getResources().getDisplayMetrics().density / 2 + 0.5f);
        outRect.set(half, half, half, half);
    }
}
