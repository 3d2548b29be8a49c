/*
 * Binds MallIndexActivity's tab layout, pager, title, search field and right-hand icon views from
 * a source view, and routes clicks on ll_right_img to isClick. The one-argument constructor uses
 * the window's decor view as the source. A view that is missing or of the wrong type raises an
 * exception that names the field. unbind can run once: it clears every bound field on the activity
 * and removes the click listener.
 */
package com.elsavia.module.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class MallIndexActivity_ViewBinding implements Unbinder {
    private MallIndexActivity target;

    /**
     * Held separately because unbind nulls the activity's ll_right_img field before it removes the
     * listener.
     */
    private View llRightImgView;

    @UiThread
    public MallIndexActivity_ViewBinding(MallIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallIndexActivity_ViewBinding(final MallIndexActivity target, View source) {
        this.target = target;

        target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
        target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
        // This one view supplies both a field and a click handler, so it is looked up once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        llRightImgView = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach isClick.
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
        MallIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes any later call to unbind fail at the check above.
        this.target = null;

        target.my_sliding_tabs = null;
        target.tv_title = null;
        target.my_viewpager = null;
        target.et_select = null;
        target.tv_right = null;
        target.ll_right_img = null;

        llRightImgView.setOnClickListener(null);
        llRightImgView = null;
    }
}
