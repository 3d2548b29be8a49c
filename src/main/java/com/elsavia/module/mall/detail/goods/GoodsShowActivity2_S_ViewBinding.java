/*
 * Connects an activity's layout views to its fields and routes their clicks to one handler,
 * through the ButterKnife Unbinder contract. The constructor looks up each view by resource id in
 * a root view, casts it to the field's widget type and stores it on the activity. Twelve of the
 * views get a debouncing click listener that forwards to target.isClick. unbind() reverses both
 * steps: it nulls the activity's fields, detaches each listener, and refuses to run a second time.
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

public class GoodsShowActivity2_S_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which is how a repeated unbind()
   * is detected.
   */
  private GoodsShowActivity2_S target;

  /**
   * Views that carry a click listener, kept here so unbind() can detach the listeners later; five
   * of them have no matching field on the activity.
   */
  private View tvIntroduceView;
  private View tvModelView;
  private View productAddCartView;
  private View productBuyNowView;
  private View llComView;
  private View tvSelectModelView;
  private View tvUpgradeView;
  private View tvShapLookView;
  private View tvRightImgView;
  private View tvRight1View;
  private View llContactView;
  private View llShopView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups will fail.
   */
  @UiThread
  public GoodsShowActivity2_S_ViewBinding(GoodsShowActivity2_S target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Declaring target final lets the anonymous listeners below capture it; every lookup is
   * required, so a missing id or wrong widget type throws here rather than leaving a null field.
   */
  @UiThread
  public GoodsShowActivity2_S_ViewBinding(final GoodsShowActivity2_S target, View source) {
    this.target = target;

    // The resource id and the field name can differ: id tl fills tabLayout, and the quoted text
    // only names the field in the error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    // A clickable view is first fetched as a plain View so the same reference can take the
    // listener and be kept in tvIntroduceView; castView then checks the type for the TextView
    // field.
    View view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'isClick'");
    target.tv_introduce = Utils.castView(view, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    tvIntroduceView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same isClick with the clicked view, so isClick has to tell
        // the sources apart, for example by the view's id.
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model, "field 'tv_model' and method 'isClick'");
    target.tv_model = Utils.castView(view, R.id.tv_model, "field 'tv_model'", TextView.class);
    tvModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_top_line = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
    // Here id product_addCart fills the field mProductAddCart, a different spelling from the id.
    view = Utils.findRequiredView(source, R.id.product_addCart, "field 'mProductAddCart' and method 'isClick'");
    target.mProductAddCart = Utils.castView(view, R.id.product_addCart, "field 'mProductAddCart'", TextView.class);
    productAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // Views fetched with findRequiredViewAsType are only stored on the activity; no listener is
    // attached and unbind() has no listener to remove for them.
    target.tv_shap_count = Utils.findRequiredViewAsType(source, R.id.tv_shap_count, "field 'tv_shap_count'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", NoScrollWebView.class);
    target.sl_view = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'sl_view'", ScrollView.class);
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    target.rl_com = Utils.findRequiredViewAsType(source, R.id.rl_com, "field 'rl_com'", RelativeLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.tv_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tv_num_3'", TextView.class);
    target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    // Id iv_person_1 fills field iv_person1 without the underscore, unlike tv_person_name_1 and
    // tv_time_1 just below.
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
    // Same pattern as the other clickable views: the plain reference goes to productBuyNowView for
    // unbind(), and the typed cast goes to the activity field.
    view = Utils.findRequiredView(source, R.id.product_buyNow, "field 'product_buyNow' and method 'isClick'");
    target.product_buyNow = Utils.castView(view, R.id.product_buyNow, "field 'product_buyNow'", TextView.class);
    productBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_com, "field 'll_com' and method 'isClick'");
    target.ll_com = Utils.castView(view, R.id.ll_com, "field 'll_com'", LinearLayout.class);
    llComView = view;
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
    tvSelectModelView = view;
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
    tvUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_member_price = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tv_member_price'", TextView.class);
    // From here on the clickable views have no activity field, only a listener, so the binding's
    // own field is the only reference that lets unbind() detach it.
    view = Utils.findRequiredView(source, R.id.tv_shap_look, "method 'isClick'");
    tvShapLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_img, "method 'isClick'");
    tvRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_1, "method 'isClick'");
    tvRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'isClick'");
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // Last of the twelve listeners; each one registered in this constructor has a matching
    // setOnClickListener(null) in unbind().
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'isClick'");
    llShopView = view;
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
    // Copies the field to a local so the work can go on after this.target is cleared.
    GoodsShowActivity2_S target = this.target;
    // Calling unbind() a second time throws instead of clearing twice; because of the line below,
    // the first call always leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order; any later access to these
    // views from the activity will then hit null.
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

    // Removing each listener drops the anonymous class's hold on target, so a view that outlives
    // this binding no longer keeps the activity reachable.
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvModelView.setOnClickListener(null);
    tvModelView = null;
    productAddCartView.setOnClickListener(null);
    productAddCartView = null;
    productBuyNowView.setOnClickListener(null);
    productBuyNowView = null;
    llComView.setOnClickListener(null);
    llComView = null;
    tvSelectModelView.setOnClickListener(null);
    tvSelectModelView = null;
    tvUpgradeView.setOnClickListener(null);
    tvUpgradeView = null;
    // These five views have no activity field, so their listeners can only be removed through the
    // references this binding kept.
    tvShapLookView.setOnClickListener(null);
    tvShapLookView = null;
    tvRightImgView.setOnClickListener(null);
    tvRightImgView = null;
    tvRight1View.setOnClickListener(null);
    tvRight1View = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
  }
}
