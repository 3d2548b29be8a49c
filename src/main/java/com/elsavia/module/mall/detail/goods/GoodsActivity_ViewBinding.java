/*
 * Binds GoodsActivity's annotated views and click handlers. The constructor looks up each required
 * view under the source view, casts and assigns three fields, and attaches debouncing click
 * listeners to five views that all forward to isClick. The references to those five views are kept
 * so that unbind can later detach their listeners and null the activity's fields.
 */
package com.elsavia.module.mall.detail.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.NoScrollWebView;

public class GoodsActivity_ViewBinding implements Unbinder {
    private GoodsActivity target;

    private View tvRightImgView;
    private View tvRight1View;
    private View productBuyNowView;
    private View llContactView;
    private View llShopView;

    @UiThread
    public GoodsActivity_ViewBinding(GoodsActivity target) {
        // With no explicit source, views are searched for in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the quoted text names the field in that
        // error message.
        view = Utils.findRequiredView(source, R.id.tl, "field 'tabLayout'");
        target.tabLayout = Utils.castView(view, R.id.tl, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_top_line, "field 'tv_top_line'");
        target.tv_top_line = Utils.castView(view, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = Utils.castView(view, R.id.wv, "field 'wv'", NoScrollWebView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
        // Kept so unbind can remove this listener later.
        tvRightImgView = view;
        // The debouncing listener suppresses rapid repeated taps, so a double tap on buy does not
        // open the purchase screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_right_1, "method 'isClick'");
        tvRight1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.product_buyNow, "method 'isClick'");
        productBuyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_contact, "method 'isClick'");
        llContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_shop, "method 'isClick'");
        llShopView = view;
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
        GoodsActivity target = this.target;
        // Target is cleared before anything else, so a second unbind call fails here instead of
        // dereferencing nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.tv_top_line = null;
        target.wv = null;
        // Listeners are removed so the views no longer hold a reference to the activity through
        // the anonymous listeners.
        tvRightImgView.setOnClickListener(null);
        tvRightImgView = null;
        tvRight1View.setOnClickListener(null);
        tvRight1View = null;
        productBuyNowView.setOnClickListener(null);
        productBuyNowView = null;
        llContactView.setOnClickListener(null);
        llContactView = null;
        llShopView.setOnClickListener(null);
        llShopView = null;
    }
}
