/*
 * Renders each order in a list as one row. The row holds the shop name, the product image and
 * details parsed from a JSON string in shopDesc, a price block showing either coin or cash
 * amounts, and a status label with up to three action buttons. The library calls convert once for
 * each row it binds, and rows are reused, so each branch sets the visibility and text of every
 * view it touches rather than relying on layout defaults. The status string from getIsSucceed is
 * matched against the constants below to choose the label and buttons.
 */
package com.elsavia.module.order;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.ShopDescEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

public class OrderPageAdapter extends BaseQuickAdapter<OrderEntity.DataBean, BaseViewHolder> {

    /**
     * Status codes compared against getIsSucceed(); "5" and "6" render the same label and both
     * hide all buttons.
     */
    public static final String ODERD_BE_CANCEL = "0";//已关闭
    public static final String ODERD_BE_PAID = "1";//待付款
    public static final String ODERD_DELIVER = "2";//待发货
    public static final String ODERD_COLLECT = "3";//待收货
    public static final String ODERD_EVALUATE = "4";//待评价
    public static final String ODERD_BE_GONE = "5";//交易完成
    public static final String ODERD_DONE = "6";//交易完成


    public OrderPageAdapter(int layoutResId, @Nullable List<OrderEntity.DataBean> data, int type) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.DataBean item, int position) {
        // Registers the root and the three buttons as child clicks reported through the adapter's
        // child-click listener; because one button view carries a different action per status, a
        // listener must read the item's status to know what was pressed.
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_bottom_btn1)
                .addOnClickListener(R.id.tv_bottom_btn2).addOnClickListener(R.id.tv_bottom_btn3);
        ImageView imageView = helper.getView(R.id.iv);
        helper.setText(R.id.tv_comm_name, item.getShopCompanyname());

        // The separator above a row is hidden only for the first row, so the list starts without a
        // leading line.
        if (position == 0) {
            helper.getView(R.id.line1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line1).setVisibility(View.VISIBLE);

        }


        // When shopDesc is empty, this pass resets the image, name, model, quantity and price
        // views so a recycled row keeps nothing from an earlier order.
        if (!CommonUtils.isEmpty(item.getShopDesc())) {
            Gson gson = new Gson();
            // shopDesc holds a JSON object that is parsed into ShopDescEntity on every bind, with
            // a new Gson built each call.
            final ShopDescEntity entity = gson.fromJson(item.getShopDesc(), ShopDescEntity.class);

            GlideUtil.loadImageViewLodingDontAnimate(mContext, entity.getURL(), imageView, R.drawable.default_image, R.drawable.default_image);
            TextView tv_money = helper.getView(R.id.tv_money);
            helper.setText(R.id.tv_name, entity.getShopName())
                    .setText(R.id.tv_num, "X" + item.getShopNumber());
            helper.setText(R.id.tv_model, CommonUtils.isEmpty(item.getModelsName()) ? "" : item.getModelsName());

            LogUtil.i("ShopDescEntity", "ShopDescEntity:" + entity.getCoinPay());
            // Only the exact string "Y" selects coin display; any other value, including null,
            // falls through to the cash branch.
            if ("Y".equals(entity.getCoinPay())) {
                tv_money.setVisibility(View.GONE);
                helper.getView(R.id.tv_akbi_count).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_count).setVisibility(View.INVISIBLE);
                helper.getView(R.id.ll_akbi).setVisibility(View.VISIBLE);
                // The unit coin price shows "0" when empty, and the total is quantity times that
                // price: shopNumber 3 with coinPaycount "20" gives "60". The count must parse as
                // an int.
                helper.setText(R.id.tv_akbi, CommonUtils.isEmpty(entity.getCoinPaycount())?"0":entity.getCoinPaycount())
                .setText(R.id.tv_akbi_count, ""+item.getShopNumber()*Integer.parseInt(CommonUtils.isEmpty(entity.getCoinPaycount())?"0":entity.getCoinPaycount()));
            } else {
                tv_money.setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_akbi).setVisibility(View.GONE);
                helper.getView(R.id.tv_akbi_count).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
                // tv_money carries the item's unit money and tv_count the whole order total, both
                // passed through the same formatter.
                helper.setText(R.id.tv_money, "¥ " + CommonUtils.IntegerForDouble2Str(entity.getMoney()))
                        .setText(R.id.tv_count, "¥" + CommonUtils.IntegerForDouble2Str(item.getOrderMoney()));

                // With positive shipping, the total line is rewritten to append the freight amount
                // in parentheses; a zero or negative amount leaves the plain total set just above.
                if (entity.getExpressageMoney() > 0) {
                    helper.setText(R.id.tv_count, "¥" + CommonUtils.IntegerForDouble2Str(item.getOrderMoney()) + "(含运费：¥" + CommonUtils.IntegerForDouble2Str(entity.getExpressageMoney()) + ")");
                }

            }
        } else {
            imageView.setImageResource(R.drawable.default_image);
            helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_akbi).setVisibility(View.GONE);
            helper.getView(R.id.tv_akbi_count).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, "").setText(R.id.tv_num, "").setText(R.id.tv_model, "")
                    .setText(R.id.tv_money, "").setText(R.id.tv_count, "")
                    .setText(R.id.tv_akbi, "").setText(R.id.tv_akbi_count, "");
        }

        TextView tv_bottom_btn1 = helper.getView(R.id.tv_bottom_btn1);
        TextView tv_bottom_btn2 = helper.getView(R.id.tv_bottom_btn2);
        TextView tv_bottom_btn3 = helper.getView(R.id.tv_bottom_btn3);
        // Each status branch sets the visibility of all three buttons itself, because a reused row
        // may still carry buttons shown for an earlier status. Pending payment is the only status
        // that shows all three.
        if (ODERD_BE_PAID.equals(item.getIsSucceed())) {
            helper.setText(R.id.tv_state, "待付款");// 待付款
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.VISIBLE);
            tv_bottom_btn3.setVisibility(View.VISIBLE);
            tv_bottom_btn1.setText("立即支付");//立即支付
            tv_bottom_btn2.setText("修改地址");//修改地址
            tv_bottom_btn3.setText("取消订单");//取消订单
        } else if (ODERD_DELIVER.equals(item.getIsSucceed())) {
            // Pending shipment offers a single button, which urges delivery.
            helper.setText(R.id.tv_state, "待发货");// 待发货
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
            tv_bottom_btn1.setText("催发货");//催发货
        } else if (ODERD_COLLECT.equals(item.getIsSucceed())) {


            // Awaiting receipt shows two buttons, one to confirm receipt and one to view
            // logistics.
            helper.setText(R.id.tv_state, "待收货");// 待收货
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.VISIBLE);
            tv_bottom_btn3.setVisibility(View.GONE);
            tv_bottom_btn1.setText("确认收货");//确认收货
            tv_bottom_btn2.setText("查看物流");//查看物流


        } else if (ODERD_EVALUATE.equals(item.getIsSucceed())) {
            // The net result here is that only the first button shows, offering a review.
            helper.setText(R.id.tv_state, "待评价");// 待评价
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.VISIBLE);
            tv_bottom_btn3.setVisibility(View.GONE);
            tv_bottom_btn1.setText("评价");//评价
            tv_bottom_btn2.setVisibility(View.GONE);
        } else if (ODERD_BE_CANCEL.equals(item.getIsSucceed())) {
            helper.setText(R.id.tv_state, "已关闭");//已关闭
            tv_bottom_btn1.setVisibility(View.GONE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
        } else if (ODERD_BE_GONE.equals(item.getIsSucceed())) {
            helper.setText(R.id.tv_state, "交易完成");
            tv_bottom_btn1.setVisibility(View.GONE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);

        } else if (ODERD_DONE.equals(item.getIsSucceed())) {
            helper.setText(R.id.tv_state, "交易完成");

            tv_bottom_btn1.setVisibility(View.GONE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
        }
    }
}
