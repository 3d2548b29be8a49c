/*
 * Binds the fields of GoodsShowWebActivity to views found by id under one root view, and sends
 * clicks on twelve of those views to the activity's isClick method through debouncing listeners.
 * The constructor looks up each required view and casts it to the field's type. For each clickable
 * view it also keeps its own reference, so that unbind can detach the listener later. The
 * activity's layout must already be in place before construction, because every lookup is
 * required. unbind undoes all of this and may run only once.
 */
package com.elsavia.module.mall.detail.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.NoScrollWebView;

public class GoodsShowWebActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. It becomes null in unbind, and that null is how a second
   * unbind call is detected.
   */
  private GoodsShowWebActivity target;

  /**
   * Each of these view fields holds a view that was given a click listener here, so unbind can
   * remove that listener. Five of them have no matching field on the activity, so these references
   * are the only handle to those views.
   */
  private View view2131298108;

  private View view2131298172;

  private View view2131297304;

  private View view2131297305;

  private View view2131297082;

  private View view2131298329;

  private View view2131298466;

  private View view2131298343;

  private View view2131298307;

  private View view2131298306;

  private View view2131297085;

  private View view2131297139;

  /**
   * Binds against the window's decor view, so setContentView must already have run. Otherwise the
   * first required lookup fails.
   */
  @UiThread
  public GoodsShowWebActivity_ViewBinding(GoodsShowWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any root view that contains all the ids below. Lookups run in order, and the
   * first missing id or wrong type stops construction with an exception.
   */
  @UiThread
  public GoodsShowWebActivity_ViewBinding(final GoodsShowWebActivity target, View source) {
    this.target = target;

    // Reused as scratch for each lookup that also needs a click listener.
    View view;
    // The layout id tl differs from the field name. The quoted description only shows up in the
    // error message when the view is missing.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    // The untyped view is fetched first because it is needed three times: for the typed field, for
    // the stored reference and for the listener. castView then fails with the given description if
    // the layout holds a different view type.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'isClick'");
    target.tv_introduce = Utils.castView(view, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    view2131298108 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap reaches isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same isClick with the clicked view, so the activity has to tell
        // the buttons apart by the view's id.
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'isClick'");
    target.tv_model = Utils.castView(view, R.id.tv_model, "field 'tv_model'", TextView.class);
    view2131298172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_top_line = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_addCart, "field 'mProductAddCart' and method 'isClick'");
    target.mProductAddCart = Utils.castView(view, R.id.product_addCart, "field 'mProductAddCart'", TextView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_shap_count = Utils.findRequiredViewAsType(source, R.id.tv_shap_count, "field 'tv_shap_count'", TextView.class);
    // The layout element must be a NoScrollWebView, or a subclass of it, for this cast to succeed.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", NoScrollWebView.class);
    target.sl_view = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'sl_view'", ScrollView.class);
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    target.rl_com = Utils.findRequiredViewAsType(source, R.id.rl_com, "field 'rl_com'", RelativeLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.tv_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tv_num_3'", TextView.class);
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    // The id iv_person_1 and the field iv_person1 are spelled differently. Renaming either one
    // means changing this line.
    target.iv_person1 = Utils.findRequiredViewAsType(source, R.id.iv_person_1, "field 'iv_person1'", ImageView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_person_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_person_name_1, "field 'tv_person_name_1'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_desc_1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tv_desc_1'", TextView.class);
    target.rl_com_1 = Utils.findRequiredViewAsType(source, R.id.rl_com_1, "field 'rl_com_1'", RelativeLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_buyNow, "field 'product_buyNow' and method 'isClick'");
    target.product_buyNow = Utils.castView(view, R.id.product_buyNow, "field 'product_buyNow'", TextView.class);
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_com, "field 'll_com' and method 'isClick'");
    target.ll_com = Utils.castView(view, R.id.ll_com, "field 'll_com'", LinearLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.iv_shap_icon = Utils.findRequiredViewAsType(source, R.id.iv_shap_icon, "field 'iv_shap_icon'", ImageView.class);
    target.tv_isshow = Utils.findRequiredViewAsType(source, R.id.tv_isshow, "field 'tv_isshow'", TextView.class);
    target.ll_akbi = Utils.findRequiredViewAsType(source, R.id.ll_akbi, "field 'll_akbi'", LinearLayout.class);
    target.tv_akbi = Utils.findRequiredViewAsType(source, R.id.tv_akbi, "field 'tv_akbi'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_repertoryCount = Utils.findRequiredViewAsType(source, R.id.tv_repertoryCount, "field 'tv_repertoryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tv_select_model' and method 'isClick'");
    target.tv_select_model = Utils.castView(view, R.id.tv_select_model, "field 'tv_select_model'", TextView.class);
    view2131298329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_original_money = Utils.findRequiredViewAsType(source, R.id.tv_original_money, "field 'tv_original_money'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_level_text = Utils.findRequiredViewAsType(source, R.id.tv_level_text, "field 'tv_level_text'", TextView.class);
    target.tv_level_text_remark = Utils.findRequiredViewAsType(source, R.id.tv_level_text_remark, "field 'tv_level_text_remark'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_price_level = Utils.findRequiredViewAsType(source, R.id.rl_price_level, "field 'rl_price_level'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'isClick'");
    target.tv_upgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
    view2131298466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_member_price = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tv_member_price'", TextView.class);
    // From here on, views get only a listener and no activity field. Clicks still arrive in
    // isClick, but the activity cannot reach these views through a field.
    view = Utils.findRequiredView(source, R.id.tv_shap_look, "method 'isClick'");
    view2131298343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
    view2131298307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_1, "method 'isClick'");
    view2131298306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'isClick'");
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'isClick'");
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners below stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsShowWebActivity target = this.target;
    // A second call finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the activity's view fields are cleared, it holds no view references; any code that
    // touches them after unbind gets null.
    target.tabLayout = null;
    target.ll_model = null;
    target.tv_introduce = null;
    target.tv_model = null;
    target.tv_top_line = null;
    target.mProductAddCart = null;
    target.tv_shap_count = null;
    target.wv = null;
    target.sl_view = null;
    target.iv_line = null;
    target.rl_com = null;
    target.tv_all = null;
    target.tv_num_1 = null;
    target.tv_num_2 = null;
    target.tv_num_3 = null;
    target.iv_person = null;
    target.iv_person1 = null;
    target.tv_person_name = null;
    target.tv_person_name_1 = null;
    target.tv_time = null;
    target.tv_time_1 = null;
    target.tv_desc = null;
    target.tv_desc_1 = null;
    target.rl_com_1 = null;
    target.line1 = null;
    target.line2 = null;
    target.product_buyNow = null;
    target.ll_com = null;
    target.iv_shap_icon = null;
    target.tv_isshow = null;
    target.ll_akbi = null;
    target.tv_akbi = null;
    target.tv_remark = null;
    target.tv_repertoryCount = null;
    target.tv_select_model = null;
    target.tv_original_money = null;
    target.tv_level = null;
    target.tv_level_text = null;
    target.tv_level_text_remark = null;
    target.rv = null;
    target.rl_price_level = null;
    target.tv_upgrade = null;
    target.tv_member_price = null;

    // The anonymous listeners capture the final target parameter, so each one keeps the activity
    // reachable from its view. Setting the listener to null breaks that chain.
    view2131298108.setOnClickListener(null);
    view2131298108 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131298329.setOnClickListener(null);
    view2131298329 = null;
    view2131298466.setOnClickListener(null);
    view2131298466 = null;
    view2131298343.setOnClickListener(null);
    view2131298343 = null;
    view2131298307.setOnClickListener(null);
    view2131298307 = null;
    view2131298306.setOnClickListener(null);
    view2131298306 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
  }
}
