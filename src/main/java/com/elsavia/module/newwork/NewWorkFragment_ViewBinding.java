/*
 * Connects the views of a fragment layout to the fields of NewWorkFragment, sends clicks on five
 * of them to its isClick method, and undoes all of it in unbind. The constructor looks up each
 * view by id inside the given root view, casts it to the field's widget type and stores it on the
 * target. For each clickable view it also keeps its own reference, so unbind can still remove the
 * listener after the target's fields are cleared. unbind must run after the constructor and only
 * once; afterwards neither the target nor this object holds any view.
 */
package com.elsavia.module.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class NewWorkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private NewWorkFragment target;

  /**
   * Kept apart from target.mIvMessage so unbind can still reach the view to remove its listener
   * after the target field is nulled; the other four View fields exist for the same reason.
   */
  private View ivMessageView;

  private View tvPreviewView;

  private View tvTopChangeView;

  private View tvRefreshView;

  private View ivScanView;

  /**
   * Takes the root view to search as an argument and must run on the UI thread. A missing id makes
   * the required lookup throw with the quoted description naming the field or method, so a layout
   * lacking any of these ids fails here rather than leaving a null field.
   */
  @UiThread
  public NewWorkFragment_ViewBinding(final NewWorkFragment target, View source) {
    this.target = target;

    View view;
    // The description names both a field and a method because this view is stored on the target
    // and also receives clicks; castView then checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'isClick'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    ivMessageView = view;
    // A debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks, so rapid taps on any of these views reach isClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // These are display-only views bound by type with no listener, so unbind only has to null the
    // target field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.ll_right_img = Utils.findRequiredViewAsType(source, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
    target.tv_p_name = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tv_p_name'", TextView.class);
    target.tv_p_tel = Utils.findRequiredViewAsType(source, R.id.tv_p_tel, "field 'tv_p_tel'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.gvHumanManger = Utils.findRequiredViewAsType(source, R.id.gv_human_manager, "field 'gvHumanManger'", GridView.class);
    target.gvActiv = Utils.findRequiredViewAsType(source, R.id.gv_activ, "field 'gvActiv'", GridView.class);
    target.gvGuestManager = Utils.findRequiredViewAsType(source, R.id.gv_guest_manager, "field 'gvGuestManager'", GridView.class);
    target.gvShopManager = Utils.findRequiredViewAsType(source, R.id.gv_shop_manager, "field 'gvShopManager'", GridView.class);
    // The find, cast, remember and listen steps repeat for tvPreview, tvTopChange, tvRefresh and
    // iv_scan; all five call the same isClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'isClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_change, "field 'tvTopChange' and method 'isClick'");
    target.tvTopChange = Utils.castView(view, R.id.tv_top_change, "field 'tvTopChange'", TextView.class);
    tvTopChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'isClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'isClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then clears it before anything else, so a second call throws instead of
    // working on fields that are already null.
    NewWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessage = null;
    target.tv_title = null;
    target.title_back = null;
    target.ll_right_img = null;
    target.tv_right_img = null;
    target.iv_img = null;
    target.tv_comm_name = null;
    target.tv_p_name = null;
    target.tv_p_tel = null;
    target.tv_addr = null;
    target.gvHumanManger = null;
    target.gvActiv = null;
    target.gvGuestManager = null;
    target.gvShopManager = null;
    target.tvPreview = null;
    target.tvTopChange = null;
    target.tvRefresh = null;
    target.iv_scan = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed through this object's own references because the target's fields are
    // already null here; removing them also drops the anonymous listeners' hold on the fragment.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    tvTopChangeView.setOnClickListener(null);
    tvTopChangeView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
