/*
 * Connects the purchase screen's layout to MallPurchaseActivity2. The constructor looks up each
 * view by id and stores it in the activity's fields. Seven of those views also get a click
 * listener that forwards to the activity's single isClick method. This object keeps its own copy
 * of every listener-bearing view, because unbind must detach those listeners after it has cleared
 * the activity's fields. Construction must happen after the layout is inflated, and unbind may run
 * only once.
 */
package com.elsavia.module.mall.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class MallPurchaseActivity2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    private MallPurchaseActivity2 target;

    /**
     * These seven hold the views that received click listeners, including the buy-now view, which
     * has no field on the activity, so that unbind can still reach them to remove the listeners.
     */
    private View cl2View;
    private View cl1View;
    private View cl3View;
    private View ivS2View;
    private View ivS1View;
    private View ivS3View;
    private View buyNowView;

    @UiThread
    public MallPurchaseActivity2_ViewBinding(MallPurchaseActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallPurchaseActivity2_ViewBinding(final MallPurchaseActivity2 target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cl_2, "field 'mCl2' and method 'isClick'");
        target.mCl2 = Utils.castView(view, R.id.cl_2, "field 'mCl2'", ConstraintLayout.class);
        cl2View = view;
        // The debouncing listener ignores further clicks until a re-enable runnable it posts to
        // the main thread has run; the tapped view is passed on so that one isClick method can
        // tell the seven views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_1, "field 'mCl1' and method 'isClick'");
        target.mCl1 = Utils.castView(view, R.id.cl_1, "field 'mCl1'", ConstraintLayout.class);
        cl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_3, "field 'mCl3' and method 'isClick'");
        target.mCl3 = Utils.castView(view, R.id.cl_3, "field 'mCl3'", ConstraintLayout.class);
        cl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.tv_akbi = Utils.findRequiredViewAsType(source, R.id.tv_akbi, "field 'tv_akbi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_s2, "field 'iv_s2' and method 'isClick'");
        target.iv_s2 = Utils.castView(view, R.id.iv_s2, "field 'iv_s2'", RadioButton.class);
        ivS2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_s1, "field 'iv_s1' and method 'isClick'");
        target.iv_s1 = Utils.castView(view, R.id.iv_s1, "field 'iv_s1'", RadioButton.class);
        ivS1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_s3, "field 'iv_s3' and method 'isClick'");
        target.iv_s3 = Utils.castView(view, R.id.iv_s3, "field 'iv_s3'", RadioButton.class);
        ivS3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.tv_supMoney = Utils.findRequiredViewAsType(source, R.id.tv_supMoney, "field 'tv_supMoney'", TextView.class);
        // Only a click listener is bound here; the activity gets no field for this view, so
        // buyNowView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.product_buyNow, "method 'isClick'");
        buyNowView = view;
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
        MallPurchaseActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.tv_title = null;
        target.rv = null;
        target.mCl2 = null;
        target.mCl1 = null;
        target.mCl3 = null;
        target.tv_money = null;
        target.tv_freight = null;
        target.tv_akbi = null;
        target.iv_s2 = null;
        target.iv_s1 = null;
        target.iv_s3 = null;
        target.ll_pay = null;
        target.tv_supMoney = null;

        // Every listener captures the activity, so detaching it removes that reference from the
        // view; these fields are non-null only if the constructor ran to completion.
        cl2View.setOnClickListener(null);
        cl2View = null;
        cl1View.setOnClickListener(null);
        cl1View = null;
        cl3View.setOnClickListener(null);
        cl3View = null;
        ivS2View.setOnClickListener(null);
        ivS2View = null;
        ivS1View.setOnClickListener(null);
        ivS1View = null;
        ivS3View.setOnClickListener(null);
        ivS3View = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
    }
}
