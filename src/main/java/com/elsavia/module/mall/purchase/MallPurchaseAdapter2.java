/*
 * Fills a list row from a HomeEverydayBean DataArrayBean with its picture, shop, product and model
 * names, order quantity, and a cash or coin price. Add and reduce buttons are registered as
 * child-click targets for the adapter's listener. The remark field copies every edit into the item
 * through a TextWatcher. The EditText's plain tag records which item the row last showed, and a
 * keyed tag records the watcher, which is swapped out on each bind so that edits land only in the
 * current item.
 */
package com.elsavia.module.mall.purchase;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallPurchaseAdapter2 extends BaseQuickAdapter<HomeEverydayBean.DataBean.DataArrayBean, BaseViewHolder> {
    public MallPurchaseAdapter2(int layoutResId, @Nullable List<HomeEverydayBean.DataBean.DataArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeEverydayBean.DataBean.DataArrayBean item, int position) {
        ImageView imageView=helper.getView(R.id.iv_path);
        GlideUtil.loadImageViewLodingDontAnimate(mContext,item.getUrl(),imageView, R.drawable.default_image,R.drawable.default_image);
        // An order sum of 0 or less is shown as 1, and 2 as 2; the price is first set to the raw
        // money text after the currency sign.
        helper.setText(R.id.tv_mall_name,item.getShopName())
                .setText(R.id.tv_count,"¥  "+item.getMoney())
                .setText(R.id.tv_comm_name,item.getCommercialName())
                .setText(R.id.tv_model,item.getModelsName())
                .setText(R.id.tv_num,(item.getOrderSum()>=1?item.getOrderSum():1)+"");

        TextView tv= helper.getView(R.id.tv_count);
        // A "Y" coin-pay flag swaps the price for the coin count, showing "0" when
        // CommonUtils.isEmpty reports it empty.
        if("Y".equals(item.getCoinPay())){
            tv.setVisibility(View.GONE);
            helper.getView(R.id.ll_akbi).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_akbi, CommonUtils.isEmpty(item.getCoinPaycount())?"0":item.getCoinPaycount());
        }else {
            tv.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_akbi).setVisibility(View.GONE);
            // When the helper accepts the parsed money, the price is replaced by its int-cast
            // value, so "8.0" shows ¥8; a parse failure on null or non-numeric money is caught,
            // and the earlier text is kept.
            try {
                if (CommonUtils.isIntegerForDouble(Double.parseDouble(item.getMoney()))){
                    double s=Double.parseDouble(item.getMoney());
                    helper.setText(R.id.tv_count,"¥"+(int)s);
                }
            }catch (Exception e){

            }

        }
        helper.addOnClickListener(R.id.ll_add).addOnClickListener(R.id.ll_reduce);
        EditText editText=helper.getView(R.id.tv_remark);
        // Removing the previous watcher first is required: otherwise setText below would trigger
        // it and write this item's remark into the row's former item.
        Object oldWatcher=editText.getTag(R.id.tv_remark);
        if(oldWatcher instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // A row reused for another item shows that item's remark; a new row keeps its empty field.
        if(editText.getTag()!=null&&editText.getTag()!=item){
            editText.setText(item.getRemary());
        }
        editText.setTag(item);
        TextWatcher watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setRemary(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Attached only after setText, so loading the stored remark does not echo back through
        // setRemary; kept under the tv_remark key for removal when the row is rebound.
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.tv_remark, watcher);
    }
}
