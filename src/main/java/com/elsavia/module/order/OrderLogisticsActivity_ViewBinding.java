/*
 * Connects OrderLogisticsActivity's bound fields to their views with Butter Knife and releases
 * them again. Each field is looked up by id in the source view and cast to its field type. unbind
 * sets the same fields to null and may run only once.
 */
package com.elsavia.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.stepview.StepView;

public class OrderLogisticsActivity_ViewBinding implements Unbinder {
    private OrderLogisticsActivity target;

    @UiThread
    public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target) {
        // With no explicit source, the views are looked up in the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", StepView.class);
        target.ct_group = Utils.findRequiredViewAsType(source, R.id.ct_group, "field 'ct_group'", Group.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
        target.empting_text = Utils.findRequiredViewAsType(source, R.id.empting_text, "field 'empting_text'", TextView.class);
        target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
        target.tv_logistics_id = Utils.findRequiredViewAsType(source, R.id.tv_logistics_id, "field 'tv_logistics_id'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderLogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind hits the check above and throws instead of
        // running twice.
        this.target = null;

        target.tv_title = null;
        target.stepView = null;
        target.ct_group = null;
        target.empty_view = null;
        target.empting_text = null;
        target.tv_person_name = null;
        target.tv_logistics_id = null;
    }
}
