/*
 * Wires BandHomePageActivity's @BindView fields and its @OnClick method to views under a root, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as the root, so
 * it needs the content view to be set first. Each Utils.findRequired… call throws, naming the
 * field, when the view is missing or of the wrong type. The tv_phone view is also kept in a field
 * so that unbind can remove its click listener.
 */
package com.elsavia.module.mall.bandhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.imageviewall.NiceImageView;

public class BandHomePageActivity_ViewBinding implements Unbinder {
  private BandHomePageActivity target;

  private View view2131298254;

  @UiThread
  public BandHomePageActivity_ViewBinding(BandHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandHomePageActivity_ViewBinding(final BandHomePageActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", NiceImageView.class);
    // One lookup serves both the tv_phone field and the isClick handler, so its message names
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'isClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131298254 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on to isClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_ind = Utils.findRequiredViewAsType(source, R.id.tv_ind, "field 'tv_ind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BandHomePageActivity target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.iv_top = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_addr = null;
    target.tv_ind = null;

    // Removing the listener drops the reference to the activity that the click handler held.
    view2131298254.setOnClickListener(null);
    view2131298254 = null;
  }
}
