/*
 * Connects LocationActivity's annotated fields and its click handler to views in the layout, using
 * Butter Knife's helpers. The constructor looks up each required view by id and assigns it to the
 * activity field. It then routes clicks on the right-hand text, the help layout and the locate
 * button to isClick through debouncing listeners. unbind reverses all of this.
 */
package com.elsavia.module.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.rclayout.RCRelativeLayout;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View tvRightTextView;

  private View rcQueView;

  private View rcLocationView;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant throw if the id is missing from the layout, so every
    // view bound here must exist.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.iv_cent = Utils.findRequiredViewAsType(source, R.id.iv_cent, "field 'iv_cent'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicking
    // after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rc_que, "field 'rc_que' and method 'isClick'");
    target.rc_que = Utils.castView(view, R.id.rc_que, "field 'rc_que'", RCRelativeLayout.class);
    rcQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // The locate button has no field on the activity; its view is kept here only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.rc_location, "method 'isClick'");
    rcLocationView = view;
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
    LocationActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.iv_cent = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.rc_que = null;

    // The listeners are removed because each one holds the activity through target.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    rcQueView.setOnClickListener(null);
    rcQueView = null;
    rcLocationView.setOnClickListener(null);
    rcLocationView = null;
  }
}
