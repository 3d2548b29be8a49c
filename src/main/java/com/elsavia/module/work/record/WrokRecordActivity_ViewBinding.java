/*
 * Links WrokRecordActivity's view fields to the views with matching ids inside a source view and
 * sends clicks on ll_right_img to its isClick method. unbind undoes this, clearing those fields
 * and removing the click listener. The views must exist with the expected types when the
 * constructor runs.
 */
package com.elsavia.module.work.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class WrokRecordActivity_ViewBinding implements Unbinder {
    private WrokRecordActivity target;

    private View llRightImgView;

    @UiThread
    public WrokRecordActivity_ViewBinding(WrokRecordActivity target) {
        // With no source given, the activity's window decor view is searched, which holds its
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrokRecordActivity_ViewBinding(final WrokRecordActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
        // The same view fills the ll_right_img field and is kept in llRightImgView, so unbind can
        // still remove its listener after the field is nulled.
        View view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
        target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        llRightImgView = view;
        // The debouncing listener ignores rapid repeated taps before calling isClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrokRecordActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tv_title = null;
        target.tv_right = null;
        target.ll_right_img = null;
        target.et_select = null;
        target.iv_top = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        llRightImgView.setOnClickListener(null);
        llRightImgView = null;
    }
}
