/*
 * Connects SettledPitchAcitvity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id and stores it in the activity's field. It also routes
 * clicks from the six image views and the commit button to isClick, keeping its own reference to
 * each clicked view. unbind reverses this: it clears the activity's fields, detaches every
 * listener and drops its references, and it may run only once.
 */
package com.elsavia.module.user.settled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class SettledPitchAcitvity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SettledPitchAcitvity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view7f0902da;

  private View view7f090294;

  private View view7f0902bf;

  private View view7f0902c0;

  private View view7f0902c1;

  private View view7f0902c2;

  private View view7f09068c;

  @UiThread
  public SettledPitchAcitvity_ViewBinding(SettledPitchAcitvity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettledPitchAcitvity_ViewBinding(final SettledPitchAcitvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'isClick'");
    // castView fails if the view is not an ImageView.
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    view7f0902da = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap opens one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mdzp, "field 'iv_mdzp' and method 'isClick'");
    target.iv_mdzp = Utils.castView(view, R.id.iv_mdzp, "field 'iv_mdzp'", ImageView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_1, "field 'iv_snzp_1' and method 'isClick'");
    target.iv_snzp_1 = Utils.castView(view, R.id.iv_snzp_1, "field 'iv_snzp_1'", ImageView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_2, "field 'iv_snzp_2' and method 'isClick'");
    target.iv_snzp_2 = Utils.castView(view, R.id.iv_snzp_2, "field 'iv_snzp_2'", ImageView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_3, "field 'iv_snzp_3' and method 'isClick'");
    target.iv_snzp_3 = Utils.castView(view, R.id.iv_snzp_3, "field 'iv_snzp_3'", ImageView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_4, "field 'iv_snzp_4' and method 'isClick'");
    target.iv_snzp_4 = Utils.castView(view, R.id.iv_snzp_4, "field 'iv_snzp_4'", ImageView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // The title has no click handler, so no reference to it is kept here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The commit button has no field in the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'isClick'");
    view7f09068c = view;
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
    SettledPitchAcitvity target = this.target;
    // A second call fails here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yyzz = null;
    target.iv_mdzp = null;
    target.iv_snzp_1 = null;
    target.iv_snzp_2 = null;
    target.iv_snzp_3 = null;
    target.iv_snzp_4 = null;
    target.tv_title = null;

    // Listeners are removed so the views no longer hold handlers that call into the activity.
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f09068c.setOnClickListener(null);
    view7f09068c = null;
  }
}
