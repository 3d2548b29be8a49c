/*
 * Binds the views of a goods detail screen to fields of GoodsShowActivity, attaches click
 * handling, and clears both on unbind. The two-argument constructor resolves each id under a
 * source view and stores the views in target fields. Eight clickable views get a debouncing
 * listener that forwards to target.isClick. Private references to those eight views let unbind
 * detach the listeners after it has nulled the target fields. Each instance serves one bind and at
 * most one unbind.
 */
package com.elsavia.module.mall.detail.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class GoodsShowActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is set in the constructor and nulled by unbind, which
     * reads null as already unbound.
     */
    private GoodsShowActivity target;

    @UiThread
    public GoodsShowActivity_ViewBinding(GoodsShowActivity target) {
        // Searches the window's decor view. The content view must already be set, or every
        // required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds the views found under source. The caller picks the root, which must contain every id
     * referenced below.
     */
    @UiThread
    public GoodsShowActivity_ViewBinding(GoodsShowActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing under source or the view has a
        // different class, and names the field in the message. Removing or retyping one of these
        // ids in the layout therefore fails at bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
        target.tv_top_line = Utils.findRequiredViewAsType(source, R.id.tv_top_line, "field 'tv_top_line'", TextView.class);
        // Scratch variable, reused for each view that gets a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.product_addCart, "field 'mProductAddCart' and method 'isClick'");
        target.mProductAddCart = Utils.castView(view, R.id.product_addCart, "field 'mProductAddCart'", TextView.class);
        // The same view instance goes into the target field and into a private field, so unbind
        // can still reach it after the target field is nulled.
        productAddCartView = view;
        // Debouncing drops a click that arrives before the shared enable flag is re-armed by the
        // post from the previous click, on this or any other debounced view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same target.isClick with the clicked view, so the
                // activity must distinguish them from that argument.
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
        // These views get only a listener and no target field. The private fields below are the
        // binding's only references to them.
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

    @Override
    @CallSuper
    public void unbind() {
        GoodsShowActivity target = this.target;
        // The first unbind nulls this.target, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding drops the activity even if a later step
        // throws.
        this.target = null;

        // Nulls the 31 view fields the constructor set. The activity must not read them after
        // unbind.
        target.tabLayout = null;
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

        // Detached through the private references, because the target fields are already null.
        // Each listener holds the activity, so a listener left in place would keep the activity
        // reachable from any surviving view.
        productAddCartView.setOnClickListener(null);
        productAddCartView = null;
        productBuyNowView.setOnClickListener(null);
        productBuyNowView = null;
        llComView.setOnClickListener(null);
        llComView = null;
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
     * Clickable views retained only for listener removal. Each is nulled in unbind right after its
     * listener is cleared.
     */
    private View productAddCartView;
    private View productBuyNowView;
    private View llComView;
    private View tvShapLookView;
    private View tvRightImgView;
    private View tvRight1View;
    private View llContactView;
    private View llShopView;
}
