/*
 * Binds LocationClockActivity's map view field and wires its locate button to isClick through a
 * debouncing listener, using Butter Knife's helpers; unbind clears the field and detaches the
 * listener.
 */
package com.elsavia.module.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class LocationClockActivity_ViewBinding implements Unbinder {
  private LocationClockActivity target;

  private View rcLocationView;

  @UiThread
  public LocationClockActivity_ViewBinding(LocationClockActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationClockActivity_ViewBinding(final LocationClockActivity target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    // The activity keeps no field for the locate button; this reference exists only so unbind can
    // remove the listener.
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
    LocationClockActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;

    rcLocationView.setOnClickListener(null);
    rcLocationView = null;
  }
}
