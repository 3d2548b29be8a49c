/*
 * Connects ShopPreviewActivity to its layout: the constructor looks up each view by id, assigns
 * the typed views to the activity's fields, and attaches click listeners that forward to isClick.
 * Each clickable view is kept in its own field so that unbind can detach its listener; unbind then
 * clears the activity fields and these references, and works only once.
 */
package com.elsavia.module.newwork.shoppreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.expandableTextView.ExpandableTextView;
import com.youth.banner.Banner;

public class ShopPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShopPreviewActivity target;

  /**
   * Each of these view fields exists only so that unbind can remove the listener attached to that
   * view.
   */
  private View view2131297932;

  private View view2131297827;

  private View view2131297377;

  private View view2131297141;

  private View view2131297160;

  private View view2131297132;

  private View view2131297159;

  @UiThread
  public ShopPreviewActivity_ViewBinding(ShopPreviewActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPreviewActivity_ViewBinding(final ShopPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
    target.tv_fzr_count = Utils.findRequiredViewAsType(source, R.id.tv_fzr_count, "field 'tv_fzr_count'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.rv_project = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rv_project'", RecyclerView.class);
    target.rv_beautician = Utils.findRequiredViewAsType(source, R.id.rv_beautician, "field 'rv_beautician'", RecyclerView.class);
    target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", RelativeLayout.class);
    target.ll_beautician = Utils.findRequiredViewAsType(source, R.id.ll_beautician, "field 'll_beautician'", LinearLayout.class);
    target.include_empty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'include_empty'", FrameLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.tv_coun1 = Utils.findRequiredViewAsType(source, R.id.tv_coun1, "field 'tv_coun1'", TextView.class);
    target.tv_coun2 = Utils.findRequiredViewAsType(source, R.id.tv_coun2, "field 'tv_coun2'", TextView.class);
    target.tv_coun3 = Utils.findRequiredViewAsType(source, R.id.tv_coun3, "field 'tv_coun3'", TextView.class);
    // The string names isClick, so a missing view is reported against that method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'isClick'");
    view2131297932 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until it re-enables on the
    // next posted message, so a quick double tap reaches isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_project, "method 'isClick'");
    view2131297827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rc_addr, "method 'isClick'");
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teacher, "method 'isClick'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.isClick(p0);
      }
    });
    // ll_zz, ll_rz and ll_zs are three separate views that all route to the same isClick, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_zz, "method 'isClick'");
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rz, "method 'isClick'");
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zs, "method 'isClick'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.isClick(p0);
      }
    });
  }

  /**
   * Must run on a bound instance; it drops every reference this binding placed on the activity and
   * on its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopPreviewActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from keeping references to the views once it is
    // unbound.
    target.banner = null;
    target.tv_comm_name = null;
    target.tv_fzr_count = null;
    target.tv_introduce = null;
    target.rv_project = null;
    target.rv_beautician = null;
    target.ll_project = null;
    target.ll_beautician = null;
    target.include_empty = null;
    target.iv_img = null;
    target.expandableTextView = null;
    target.tv_addr = null;
    target.rv_type = null;
    target.tv_coun1 = null;
    target.tv_coun2 = null;
    target.tv_coun3 = null;

    // Each listener is removed before its field is nulled, since the field is the only handle left
    // on that view.
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
  }
}
