/*
 * Connects ProfileAssetsActivity's fields and click handler to its views and releases them again.
 * The constructor looks up each required view by id, assigns it to the matching package-visible
 * field, and routes clicks on the type, time and confirm views to isClick. unbind undoes all of
 * this once, clearing the fields and listeners.
 */
package com.elsavia.module.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.google.android.flexbox.FlexboxLayout;

public class ProfileAssetsActivity_ViewBinding implements Unbinder {
    private ProfileAssetsActivity target;

    /**
     * Kept so unbind can remove the listeners set on these views.
     */
    private View llTypeView;
    private View llTimeView;
    private View tvSureView;
    @UiThread
    public ProfileAssetsActivity_ViewBinding(ProfileAssetsActivity target) {
        // Without an explicit source, views are searched in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileAssetsActivity_ViewBinding(ProfileAssetsActivity target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the field if the id is missing or the view
        // has another type, instead of leaving the field null.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
        target.rv_assets = Utils.findRequiredViewAsType(source, R.id.rv_assets, "field 'rv_assets'", RecyclerView.class);
        target.rl_fix = Utils.findRequiredViewAsType(source, R.id.rl_fix, "field 'rl_fix'", RelativeLayout.class);
        target.fx_1 = Utils.findRequiredViewAsType(source, R.id.fx_1, "field 'fx_1'", FlexboxLayout.class);
        target.fx_2 = Utils.findRequiredViewAsType(source, R.id.fx_2, "field 'fx_2'", FlexboxLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'isClick'");
        llTypeView = view;
        // Wrapped in a debouncing listener, so a burst of rapid taps reaches isClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'isClick'");
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'isClick'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileAssetsActivity target = this.target;
        // A second call is rejected, because the target and view references were already cleared
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.title_back = null;
        target.rv_assets = null;
        target.rl_fix = null;
        target.fx_1 = null;
        target.fx_2 = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it alive through click handlers.
        llTypeView.setOnClickListener(null);
        llTypeView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
