/*
 * Binds the views of FindStoreFilterActivity for Butter Knife. It looks up each view by id in the
 * given root, casts it, and stores it in the activity's fields. The back and pay views forward
 * clicks to onViewClicked. unbind clears every field and detaches both listeners, and it can run
 * only once.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class FindStoreFilterActivity_ViewBinding implements Unbinder {
    private FindStoreFilterActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131296856;
    private View view2131298245;

    @UiThread
    public FindStoreFilterActivity_ViewBinding(FindStoreFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindStoreFilterActivity_ViewBinding(final FindStoreFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296856 = view;
        // A debouncing listener drops a click that arrives before an earlier one has been handled;
        // both clickable views call onViewClicked, which must tell them apart by the view passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
        target.mClProvince = Utils.findRequiredViewAsType(source, R.id.cl_province, "field 'mClProvince'", ConstraintLayout.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mRvbuyed = Utils.findRequiredViewAsType(source, R.id.rv_buyed, "field 'mRvbuyed'", RecyclerView.class);
        target.mClCity = Utils.findRequiredViewAsType(source, R.id.cl_city, "field 'mClCity'", ConstraintLayout.class);
        target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
        target.mClArea = Utils.findRequiredViewAsType(source, R.id.cl_area, "field 'mClArea'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        view2131298245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running again on nulled
        // fields.
        FindStoreFilterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBack = null;
        target.mRvProvince = null;
        target.mClProvince = null;
        target.mRvCity = null;
        target.mRvbuyed = null;
        target.mClCity = null;
        target.mRvArea = null;
        target.mClArea = null;
        target.mTvPay = null;

        // Detaching the listeners stops the views from holding on to the activity through the
        // inner classes.
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131298245.setOnClickListener(null);
        view2131298245 = null;
    }
}
