/*
 * Connects FindKnowledgeActivity's annotated fields and its click handler to views in the
 * activity's layout, then releases them on unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor finds each required view by id, casts it and
 * stores it in the target. The search, back and category icons each get a debouncing listener that
 * forwards to onViewClicked. Those views are also kept here so unbind can detach the listeners.
 * unbind works once; a second call throws.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class FindKnowledgeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null is how a repeated unbind is detected.
     */
    private FindKnowledgeActivity target;

    /**
     * These three views are held only so unbind can remove their click listeners.
     */
    private View ivSearchView;
    private View ivMessageView;
    private View ivDownView;

    @UiThread
    public FindKnowledgeActivity_ViewBinding(FindKnowledgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindKnowledgeActivity_ViewBinding(final FindKnowledgeActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        ivSearchView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
        target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Tabs and pager get no listener, so a type-checked lookup is enough.
        target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
        target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
        target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        ivDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindKnowledgeActivity target = this.target;
        // Fails fast if bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSearch = null;
        target.mIvMessage = null;
        target.my_sliding_tabs = null;
        target.my_viewpager = null;
        target.ivDown = null;

        // Detaching the listeners keeps the views from holding a reference to the activity after
        // unbind.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        ivDownView.setOnClickListener(null);
        ivDownView = null;
    }
}
