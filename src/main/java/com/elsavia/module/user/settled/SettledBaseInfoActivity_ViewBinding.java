/*
 * Attaches SettledBaseInfoActivity's view fields to views found under a root view and routes
 * clicks on five views to the activity's isClick through DebouncingOnClickListener. The
 * one-argument constructor uses the window's decor view as that root. Each clickable view is kept
 * in one of the view… fields so unbind can later remove its listener. unbind nulls the activity's
 * view fields and may run only once per binding.
 */
package com.elsavia.module.user.settled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class SettledBaseInfoActivity_ViewBinding implements Unbinder {
    private SettledBaseInfoActivity target;

    private View view2131296656;
    private View view2131298069;
    private View view2131297713;
    private View view2131298202;
    private View view2131298357;

    @UiThread
    public SettledBaseInfoActivity_ViewBinding(SettledBaseInfoActivity target) {
        // Binds against the whole window content, so the layout must already be set by
        // setContentView before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettledBaseInfoActivity_ViewBinding(final SettledBaseInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, naming the field in the message. A layout change can therefore fail at
        // bind time.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", EditText.class);
        target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        // et_getLoacation is both a field and a click target, so it is found once, then cast for
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.et_getLoacation, "field 'et_getLoacation' and method 'isClick'");
        target.et_getLoacation = Utils.castView(view, R.id.et_getLoacation, "field 'et_getLoacation'", TextView.class);
        view2131296656 = view;
        // DebouncingOnClickListener lets a click through only if no other debounced click is being
        // handled, so quick repeated taps do not run isClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        target.et_getLoacation_detail = Utils.findRequiredViewAsType(source, R.id.et_getLoacation_detail, "field 'et_getLoacation_detail'", EditText.class);
        target.ed_storeSurare = Utils.findRequiredViewAsType(source, R.id.ed_storeSurare, "field 'ed_storeSurare'", EditText.class);
        target.ed_staffCount = Utils.findRequiredViewAsType(source, R.id.ed_staffCount, "field 'ed_staffCount'", EditText.class);
        target.ed_roomCount = Utils.findRequiredViewAsType(source, R.id.ed_roomCount, "field 'ed_roomCount'", EditText.class);
        // tv_getLoacation, timeBtn, tv_next and tv_skip have no fields in the activity and are
        // looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'isClick'");
        view2131298069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeBtn, "method 'isClick'");
        view2131297713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'isClick'");
        view2131298202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'isClick'");
        view2131298357 = view;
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
        SettledBaseInfoActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_comm_name = null;
        target.tv_p_name = null;
        target.et_phone = null;
        target.et_count = null;
        target.et_pwd = null;
        target.et_getLoacation = null;
        target.et_getLoacation_detail = null;
        target.ed_storeSurare = null;
        target.ed_staffCount = null;
        target.ed_roomCount = null;

        // Listeners are removed so these views no longer call into the activity after the bindings
        // are cleared.
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131298069.setOnClickListener(null);
        view2131298069 = null;
        view2131297713.setOnClickListener(null);
        view2131297713 = null;
        view2131298202.setOnClickListener(null);
        view2131298202 = null;
        view2131298357.setOnClickListener(null);
        view2131298357 = null;
    }
}
