/*
 * Binds SettledActivitty's views with ButterKnife. The constructor looks up each required view in
 * the source hierarchy and stores typed references in the activity's fields. It also attaches a
 * debouncing click listener that sends every clickable view to the one ivClick handler. Each
 * clickable view is also kept in a field of this object so unbind() can later detach its listener.
 * unbind() clears these fields and the activity's fields, and it may run only once.
 */
package com.elsavia.module.user.settled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class SettledActivitty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private SettledActivitty target;

  /**
   * Each view field below holds one clickable view so unbind() can remove its listener. These
   * fields are the only path to the four click-only views, which have no activity field.
   */
  private View view2131296986;

  private View view2131296916;

  private View view2131296959;

  private View view2131296960;

  private View view2131296961;

  private View view2131296962;

  private View view2131297568;

  private View view2131296958;

  private View view2131297713;

  private View view2131298069;

  private View view2131298494;

  private View view2131296733;

  @UiThread
  public SettledActivitty_ViewBinding(SettledActivitty target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettledActivitty_ViewBinding(final SettledActivitty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    // For views that are both a field and a click target, the raw view is found once. castView
    // checks its type before assignment, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'ivClick'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    view2131296986 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches ivClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares ivClick, which must tell them apart by the view passed in,
        // for example by its id.
        target.ivClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mdzp, "field 'iv_mdzp' and method 'ivClick'");
    target.iv_mdzp = Utils.castView(view, R.id.iv_mdzp, "field 'iv_mdzp'", ImageView.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_1, "field 'iv_snzp_1' and method 'ivClick'");
    target.iv_snzp_1 = Utils.castView(view, R.id.iv_snzp_1, "field 'iv_snzp_1'", ImageView.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_2, "field 'iv_snzp_2' and method 'ivClick'");
    target.iv_snzp_2 = Utils.castView(view, R.id.iv_snzp_2, "field 'iv_snzp_2'", ImageView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_3, "field 'iv_snzp_3' and method 'ivClick'");
    target.iv_snzp_3 = Utils.castView(view, R.id.iv_snzp_3, "field 'iv_snzp_3'", ImageView.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_snzp_4, "field 'iv_snzp_4' and method 'ivClick'");
    target.iv_snzp_4 = Utils.castView(view, R.id.iv_snzp_4, "field 'iv_snzp_4'", ImageView.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    // saveTv is a TextView, yet it is routed to the same handler as the image views.
    view = Utils.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'ivClick'");
    target.saveTv = Utils.castView(view, R.id.saveTv, "field 'saveTv'", TextView.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    // Plain input fields get no listener, so no matching view field is kept for them, and unbind()
    // only nulls the activity field.
    target.et_getLoacation = Utils.findRequiredViewAsType(source, R.id.et_getLoacation, "field 'et_getLoacation'", EditText.class);
    target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", EditText.class);
    target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_view, "field 'iv_show_view' and method 'ivClick'");
    target.iv_show_view = Utils.castView(view, R.id.iv_show_view, "field 'iv_show_view'", ImageView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.ed_invite = Utils.findRequiredViewAsType(source, R.id.ed_invite, "field 'ed_invite'", EditText.class);
    // timeBtn, tv_getLoacation, tv_xieyi and fl_scan are bound only for clicks; the activity holds
    // no reference to them.
    view = Utils.findRequiredView(source, R.id.timeBtn, "method 'ivClick'");
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'ivClick'");
    view2131298069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'ivClick'");
    view2131298494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_scan, "method 'ivClick'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettledActivitty target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be collected even while the activity
    // object lives on.
    target.tv_title = null;
    target.title_back = null;
    target.iv_yyzz = null;
    target.iv_mdzp = null;
    target.iv_snzp_1 = null;
    target.iv_snzp_2 = null;
    target.iv_snzp_3 = null;
    target.iv_snzp_4 = null;
    target.saveTv = null;
    target.et_getLoacation = null;
    target.tv_comm_name = null;
    target.tv_p_name = null;
    target.et_phone = null;
    target.et_count = null;
    target.sv_root = null;
    target.iv_show_view = null;
    target.et_pwd = null;
    target.ed_invite = null;

    // Removing each listener breaks the link from the view back to the activity, which every
    // anonymous listener holds through the final target parameter.
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131298069.setOnClickListener(null);
    view2131298069 = null;
    view2131298494.setOnClickListener(null);
    view2131298494 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
  }
}
