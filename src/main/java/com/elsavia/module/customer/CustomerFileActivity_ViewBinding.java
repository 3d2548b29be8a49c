/*
 * Looks up the views of CustomerFileActivity under a root view, stores them in the activity's
 * fields and sends clicks on ten views to the activity's isClick method. The one-argument
 * constructor uses the activity's window decor view as that root and hands off to the two-argument
 * constructor, which does all the work. Each clickable view is also kept in a private field of
 * this class, because unbind needs it to detach the listener. Construction and unbind form a pair:
 * unbind clears the activity's fields and listeners, and only one call is allowed.
 */
package com.elsavia.module.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class CustomerFileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and a null value here means the
   * bindings are already cleared.
   */
  private CustomerFileActivity target;

  /**
   * This field and the nine View fields below hold the clickable views only so that unbind can
   * reach them. Four of those views are never stored on the activity.
   */
  private View tvCleanView;

  private View llRightImgView;

  private View llOneView;

  private View llTwoView;

  private View llThreeView;

  private View searchTvView;

  private View supplierListProductView;

  private View supplierListSortView;

  private View supplierListActivityView;

  private View supplierListActivityShaixuanView;

  @UiThread
  public CustomerFileActivity_ViewBinding(CustomerFileActivity target) {
    // The decor view is the top of the activity's window, so every id in the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerFileActivity_ViewBinding(final CustomerFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // class, so a layout change that drops one of these ids fails here rather than later. The
    // quoted text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.ll_top_btn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'll_top_btn'", LinearLayout.class);
    // Views that are both a field and a click target are found once and then cast, so the field
    // and the listener use the same View instance.
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    tvCleanView = view;
    // Every listener calls the same isClick, so the activity tells the sources apart by the view
    // it is given. The debouncing base class ignores rapid repeated clicks. The anonymous class
    // keeps a reference to target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.productTv = Utils.findRequiredViewAsType(source, R.id.supplier_list_product_tv, "field 'productTv'", TextView.class);
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.supplier_list_sort_tv, "field 'sortTv'", TextView.class);
    target.activityTv = Utils.findRequiredViewAsType(source, R.id.supplier_list_activity_tv, "field 'activityTv'", TextView.class);
    target.tv_supplier_list_activity_shaixuan = Utils.findRequiredViewAsType(source, R.id.tv_supplier_list_activity_shaixuan, "field 'tv_supplier_list_activity_shaixuan'", TextView.class);
    target.tv_under_line = Utils.findRequiredViewAsType(source, R.id.tv_under_line, "field 'tv_under_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    llRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    target.filter_all = Utils.findRequiredViewAsType(source, R.id.filter_all, "field 'filter_all'", LinearLayout.class);
    // ll_1, ll_2 and ll_3, and the four supplier_list views further down, are click targets with
    // no activity field. For these views only the listener is set and the reference is stored.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'isClick'");
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'isClick'");
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'isClick'");
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_list_product, "method 'isClick'");
    supplierListProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_list_sort, "method 'isClick'");
    supplierListSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_list_activity, "method 'isClick'");
    supplierListActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // Last of the ten listeners. Any clickable view added here also needs a matching View field
    // and a release step in unbind.
    view = Utils.findRequiredView(source, R.id.supplier_list_activity_shaixuan, "method 'isClick'");
    supplierListActivityShaixuanView = view;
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
    CustomerFileActivity target = this.target;
    // A second call fails at once, so the owner must call unbind exactly once after binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated call hits the check above and does not work on
    // half-cleared state.
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object is
    // still referenced.
    target.rv = null;
    target.tv_title = null;
    target.searchEt = null;
    target.ll_top_btn = null;
    target.tv_clean = null;
    target.productTv = null;
    target.sortTv = null;
    target.activityTv = null;
    target.tv_supplier_list_activity_shaixuan = null;
    target.tv_under_line = null;
    target.ll_right_img = null;
    target.tv_right_img = null;
    target.filter_all = null;

    // Removing each listener drops its reference to the activity. The stored view is then nulled
    // so this object no longer holds the view either.
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    supplierListProductView.setOnClickListener(null);
    supplierListProductView = null;
    supplierListSortView.setOnClickListener(null);
    supplierListSortView = null;
    supplierListActivityView.setOnClickListener(null);
    supplierListActivityView = null;
    supplierListActivityShaixuanView.setOnClickListener(null);
    supplierListActivityShaixuanView = null;
  }
}
