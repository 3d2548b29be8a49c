// Stand-in for the BRVAH adapter library (com.chad.library), not served by any registry: only the members this app calls.
package com.chad.library.adapter.base.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * One-call RecyclerView setup: a layout manager, then the adapter. In the overloads with a
 * boolean, the boolean turns nested scrolling on or off; it is off for lists placed inside an
 * outer scrolling view, so that the outer view does the scrolling.
 */
public class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    private static void init(RecyclerView view, RecyclerView.LayoutManager manager, boolean isNestedScroll,
                             RecyclerView.Adapter adapter) {
        view.setLayoutManager(manager);
        view.setNestedScrollingEnabled(isNestedScroll);
        view.setAdapter(adapter);
    }

    /** Vertical list. */
    public static void initRecyclerViewV(Context context, RecyclerView view, RecyclerView.Adapter adapter) {
        initRecyclerViewV(context, view, true, adapter);
    }

    public static void initRecyclerViewV(Context context, RecyclerView view, boolean isNestedScroll,
                                         RecyclerView.Adapter adapter) {
        init(view, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false), isNestedScroll, adapter);
    }

    /** Horizontal list. */
    public static void initRecyclerViewH(Context context, RecyclerView view, RecyclerView.Adapter adapter) {
        initRecyclerViewH(context, view, true, adapter);
    }

    public static void initRecyclerViewH(Context context, RecyclerView view, boolean isNestedScroll,
                                         RecyclerView.Adapter adapter) {
        init(view, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), isNestedScroll, adapter);
    }

    /** Vertical grid of the given number of columns. */
    public static void initRecyclerViewG(Context context, RecyclerView view, RecyclerView.Adapter adapter, int column) {
        initRecyclerViewG(context, view, true, adapter, column);
    }

    public static void initRecyclerViewG(Context context, RecyclerView view, boolean isNestedScroll,
                                         RecyclerView.Adapter adapter, int column) {
        init(view, new GridLayoutManager(context, column), isNestedScroll, adapter);
    }

    /** Vertical staggered grid of the given number of columns. */
    public static void initRecyclerViewSV(Context context, RecyclerView view, RecyclerView.Adapter adapter, int column) {
        init(view, new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL), true, adapter);
    }
}
