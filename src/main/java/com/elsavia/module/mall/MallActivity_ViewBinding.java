/*
 * Binds MallActivity's annotated view fields to views found inside a source view, and routes
 * clicks on ll_right_img to isClick; unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as the source. If a required view is missing or has the wrong type,
 * the lookup throws an exception that names the field from the description string.
 */
package com.elsavia.module.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class MallActivity_ViewBinding implements Unbinder {
    private MallActivity target;

    /**
     * Kept here so that unbind can still detach the click listener after the activity's own field
     * has been cleared.
     */
    private View llRightImgView;

    @UiThread
    public MallActivity_ViewBinding(MallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallActivity_ViewBinding(final MallActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
        // This single view supplies both a field and a click handler, so it is looked up once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        llRightImgView = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks before they
        // reach isClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallActivity target = this.target;
        // A second call to unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_select = null;
        target.tv_right = null;
        target.ll_right_img = null;
        target.lv_menu = null;

        llRightImgView.setOnClickListener(null);
        llRightImgView = null;
    }
}
