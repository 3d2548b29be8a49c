/*
 * Binds the views of a goods detail screen to fields of GoodsShowActivity2, wires their click
 * handling, and undoes both on unbind. The two-argument constructor looks up each view by resource
 * id under a source view and assigns it to a target field. Clickable views also get a debouncing
 * listener that forwards to target.isClick. The binding keeps its own references to the twelve
 * clickable views, so unbind can detach their listeners after it has cleared the target fields. An
 * instance is built once and unbound at most once.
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

public class GoodsShowActivity2_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. The constructor sets it and unbind clears it; unbind
     * treats null here as a sign that it has already run.
     */
    private GoodsShowActivity2 target;

    @UiThread
    public GoodsShowActivity2_ViewBinding(GoodsShowActivity2 target) {
        // Uses the window's decor view as the search root. The activity's content view must
        // already be set, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds every view found under source. The caller chooses this root, and it must contain every
     * id listed below.
     */
    @UiThread
    public GoodsShowActivity2_ViewBinding(GoodsShowActivity2 target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is absent under source or the view is
        // not of the given class, and the quoted text names the field in the message. A layout
        // change that drops or retypes any of these ids therefore fails here at bind time, not
        // later as a null field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
        target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
        // Scratch variable, reused for each view that gets a click listener, whether or not it
        // also goes into a target field.
        View view;
        // A clickable view is fetched once without a type, then cast for its field. The same
        // instance is kept in a private field so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce' and method 'isClick'");
        target.tv_introduce = Utils.castView(view, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        tvIntroduceView = view;
        // DebouncingOnClickListener calls doClick only while clicks are enabled. That flag is
        // shared by all such listeners and is re-armed by a post after each click, so a second tap
        // on any of these views before then is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards to the same target.isClick with the clicked view,
                // so that method has to tell the sources apart by its argument. The captured
                // target is the constructor parameter.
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
        view = Utils.findRequiredView(source, R.id.product_addCart, "field 'mProductAddCart' and method 'isClick'");
        target.mProductAddCart = Utils.castView(view, R.id.product_addCart, "field 'mProductAddCart'", TextView.class);
        productAddCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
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
        // From here on, views get only a listener and no target field. The private fields below
        // are the binding's only references to them.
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
        view = Utils.findRequiredView(source, R.id.ll_shop, "method 'isClick'");
        llShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isClick(p0);
            }
        });
    }

    /**
     * CallSuper makes a subclass that overrides unbind still run this clearing.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsShowActivity2 target = this.target;
        // Guards against a second unbind. The first call nulls this.target, so any later call
        // throws here instead of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so from this point the binding no longer references the activity and the
        // guard above trips on any further call.
        this.target = null;

        // Nulls all 43 view fields that the constructor assigned, so the activity stops holding
        // these views. Activity code that reads them after unbind sees null.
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

        // Listeners are removed through the private view references, because the matching target
        // fields were just nulled. Each listener captures the activity, so a listener left
        // attached would keep the activity reachable from any view that outlives it.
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

    /**
     * Clickable views kept only so unbind can detach their listeners. The constructor sets them,
     * and unbind nulls each one right after clearing its listener.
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
}
