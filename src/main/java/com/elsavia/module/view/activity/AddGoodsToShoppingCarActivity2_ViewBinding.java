/*
 * Binds the views of AddGoodsToShoppingCarActivity2 with ButterKnife. The constructor finds each
 * required view by resource id and stores it in the activity's field. Four of those views also get
 * a debouncing click listener that forwards to the activity's onViewClicked. unbind reverses this:
 * it nulls the activity's fields, detaches the listeners, and may run only once per binding.
 */
package com.elsavia.module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AddGoodsToShoppingCarActivity2_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value here means the bindings are already cleared.
   */
  private AddGoodsToShoppingCarActivity2 target;

  /**
   * The four View fields keep the clickable views so unbind can still remove their listeners after
   * the activity's own fields are nulled.
   */
  private View mTvSubView;

  private View mTvAddView;

  private View mBtnComfirmView;

  private View mIvCloseView;

  @UiThread
  public AddGoodsToShoppingCarActivity2_ViewBinding(AddGoodsToShoppingCarActivity2 target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsToShoppingCarActivity2_ViewBinding(final AddGoodsToShoppingCarActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not the
    // requested class. The quoted text names the field in that error.
    target.tv_original_money = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tv_original_money'", TextView.class);
    target.tv_repertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_repertoryCount, "field 'tv_repertoryCount'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // Clickable views are found as plain Views and then cast, because the same instance goes into
    // the typed field and into mTvSubView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'onViewClicked'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    mTvSubView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. The clicked view is passed on, so onViewClicked learns which of the four views
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    mTvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLine3 stays a plain View, with no type check and no listener.
    target.mLine3 = Utils.findRequiredView(source, R.id.line_3, "field 'mLine3'");
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnComfirm' and method 'onViewClicked'");
    target.mBtnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mBtnComfirm'", Button.class);
    mBtnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    mIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_model_2 = Utils.findRequiredViewAsType(source, R.id.rv_model_2, "field 'rv_model_2'", RecyclerView.class);
    target.rv_model_1 = Utils.findRequiredViewAsType(source, R.id.rv_model_1, "field 'rv_model_1'", RecyclerView.class);
    target.tv_standards = Utils.findRequiredViewAsType(source, R.id.tv_standards, "field 'tv_standards'", TextView.class);
    target.tv_standards2 = Utils.findRequiredViewAsType(source, R.id.tv_standards2, "field 'tv_standards2'", TextView.class);
    target.tv_minordercnt = Utils.findRequiredViewAsType(source, R.id.tv_minordercnt, "field 'tv_minordercnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsToShoppingCarActivity2 target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_original_money = null;
    target.tv_repertoryCount = null;
    target.tv_default = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvSub = null;
    target.mTvNumber = null;
    target.mTvAdd = null;
    target.mLine3 = null;
    target.mBtnComfirm = null;
    target.mIvGoodsPic = null;
    target.mIvClose = null;
    target.rv_model_2 = null;
    target.rv_model_1 = null;
    target.tv_standards = null;
    target.tv_standards2 = null;
    target.tv_minordercnt = null;

    // Each anonymous listener captures target, so detaching them keeps the views from reaching the
    // activity after unbinding.
    mTvSubView.setOnClickListener(null);
    mTvSubView = null;
    mTvAddView.setOnClickListener(null);
    mTvAddView = null;
    mBtnComfirmView.setOnClickListener(null);
    mBtnComfirmView = null;
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
  }
}
