/*
 * Binds CardTemplateActivity's annotated view fields, and the tv_use click, to views looked up in
 * a source view, and unbind() reverses all of it. The one-argument constructor uses the activity
 * window's decor view as the source. Clicks go through a DebouncingOnClickListener into
 * target.isClick. unbind() can run only once, because it nulls target and a second call throws.
 */
package com.elsavia.module.managementcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.swipecardview.SwipeFlingAdapterView;

public class CardTemplateActivity_ViewBinding implements Unbinder {
  private CardTemplateActivity target;

  private View tvUseView;

  @UiThread
  public CardTemplateActivity_ViewBinding(CardTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTemplateActivity_ViewBinding(final CardTemplateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or one of the wrong type fails at bind time with a
    // message naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeFlingAdapterView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'isClick'");
    // The view is kept so that unbind() can detach its listener after target has been cleared.
    tvUseView = view;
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
    CardTemplateActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.swipeView = null;
    target.rv = null;
    target.iv_top = null;
    target.rl_bottom = null;

    tvUseView.setOnClickListener(null);
    tvUseView = null;
  }
}
