/*
 * Connects an AppointmentpageFragment to the views in its layout. The constructor assigns the
 * RecyclerView, the counter Group, the four count TextViews and the tvs array, and attaches
 * debounced click listeners to ll_1 through ll_4, all of which forward to isClick. Each lookup is
 * required, so a missing id fails at bind time with the quoted field or method description. unbind
 * reverses this once, clearing the fragment's fields and detaching the four listeners.
 */
package com.elsavia.module.view.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AppointmentpageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, which marks the bindings as cleared.
     */
    private AppointmentpageFragment target;

    /**
     * The four click targets are kept so unbind can detach their listeners.
     */
    private View view2131297043;
    private View view2131297052;
    private View view2131297053;
    private View view2131297054;

    @UiThread
    public AppointmentpageFragment_ViewBinding(AppointmentpageFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", Group.class);
        target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
        target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
        target.tv_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tv_num_3'", TextView.class);
        target.tv_num_4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tv_num_4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "method 'isClick'");
        view2131297043 = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not run isClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2, "method 'isClick'");
        view2131297052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "method 'isClick'");
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4, "method 'isClick'");
        view2131297054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
        // The array order tv_1 to tv_4 matches indices 0 to 3 in setTVColor.
        target.tvs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvs'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvs'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvs'", TextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvs'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentpageFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.rg_1 = null;
        target.tv_num_1 = null;
        target.tv_num_2 = null;
        target.tv_num_3 = null;
        target.tv_num_4 = null;
        target.tvs = null;

        // Removing the listeners drops their references to the fragment.
        view2131297043.setOnClickListener(null);
        view2131297043 = null;
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131297054.setOnClickListener(null);
        view2131297054 = null;
    }
}
