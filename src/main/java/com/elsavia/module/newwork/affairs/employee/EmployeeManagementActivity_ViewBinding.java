/*
 * Connects the activity's annotated fields to views found in its layout, and routes clicks on the
 * add, clear and search views to isClick. The constructor must run after the layout is set,
 * because a missing required view makes the lookup throw. unbind undoes all of this once by
 * clearing the fields and click listeners, and a second call throws IllegalStateException.
 */
package com.elsavia.module.newwork.affairs.employee;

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

public class EmployeeManagementActivity_ViewBinding implements Unbinder {

    private EmployeeManagementActivity target;

    private View tvRightTextView;
    private View tvCleanView;
    private View searchTvView;

    @UiThread
    public EmployeeManagementActivity_ViewBinding(EmployeeManagementActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeManagementActivity_ViewBinding(final EmployeeManagementActivity target, View source) {
        this.target = target;
        target.ll_birth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field \'ll_birth\'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
        target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field \'iv_banner\'", ImageView.class);
        // One lookup serves both the field and the click handler, and the view is kept so unbind
        // can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_right_text, "field \'tv_right\' and method \'isClick\'");
        target.tv_right = (TextView) Utils.castView(view, R.id.tv_right_text, "field \'tv_right\'", TextView.class);
        this.tvRightTextView = view;
        // The debouncing listener drops a second click that arrives in quick succession, so a
        // double tap does not open the add screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field \'rv\'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field \'searchEt\'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_clean, "field \'tv_clean\' and method \'isClick\'");
        target.tv_clean = (TextView) Utils.castView(view, R.id.tv_clean, "field \'tv_clean\'", TextView.class);
        this.tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });
        // The search view gets only a click route and no field.
        view = Utils.findRequiredView(source, R.id.searchTv, "method \'isClick\'");
        this.searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.isClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeManagementActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ll_birth = null;
            target.tv_title = null;
            target.iv_banner = null;
            target.tv_right = null;
            target.rv = null;
            target.searchEt = null;
            target.tv_clean = null;
            // Removing the listeners stops later clicks on these views from reaching the activity
            // through isClick.
            this.tvRightTextView.setOnClickListener(null);
            this.tvRightTextView = null;
            this.tvCleanView.setOnClickListener(null);
            this.tvCleanView = null;
            this.searchTvView.setOnClickListener(null);
            this.searchTvView = null;
        }
    }
}
