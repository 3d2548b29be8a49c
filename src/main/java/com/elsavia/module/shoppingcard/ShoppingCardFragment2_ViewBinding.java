/*
 * Connects a ShoppingCardFragment2 to the views of its inflated layout and later undoes that
 * connection. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it into the fragment. It also routes clicks on the pay area and the scan icon to the
 * fragment's onViewClicked through debouncing listeners. unbind clears every field and both
 * listeners so the fragment stops referencing the views, and it can succeed only once per binding.
 */
package com.elsavia.module.shoppingcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.VpSwipeRefreshLayout;

public class ShoppingCardFragment2_ViewBinding implements Unbinder {
  private ShoppingCardFragment2 target;

  /**
   * Holds the pay area view so unbind can later remove its click listener.
   */
  private View view2131296460;

  /**
   * Holds the scan icon view so unbind can later remove its click listener.
   */
  private View view2131296947;

  @UiThread
  public ShoppingCardFragment2_ViewBinding(final ShoppingCardFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, and the quoted text names the field in that error. A layout lacking any of these views
    // therefore fails here, at bind time.
    target.sr_shopping_car = Utils.findRequiredViewAsType(source, R.id.sr_shopping_car, "field 'sr_shopping_car'", VpSwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'mTvAllGoods'", TextView.class);
    // The pay area needs both a field and a click handler. It is fetched once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cl_gopay, "field 'mClGopay' and method 'onViewClicked'");
    target.mClGopay = Utils.castView(view, R.id.cl_gopay, "field 'mClGopay'", ConstraintLayout.class);
    view2131296460 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    view2131296947 = view;
    // Shares onViewClicked with the pay area, so the fragment has to tell the two apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mElv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'mElv'", ExpandableListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ConstraintLayout.class);
    // mLine is bound as a plain View with no cast, so any view type at that id is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCardFragment2 target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_shopping_car = null;
    target.mRv = null;
    target.mNestedScrollView = null;
    target.mTvPrice = null;
    target.mTvAllGoods = null;
    target.mClGopay = null;
    target.mIvMessage = null;
    target.mIvScan = null;
    target.mElv = null;
    target.mEmptyView = null;
    target.mLine = null;
    target.rl_recommend = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep the fragment reachable from the views.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
  }
}
