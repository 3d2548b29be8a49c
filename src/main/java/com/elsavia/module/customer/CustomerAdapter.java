/*
 * Binds each customer record into a list row: name, phone, formatted creation date and adder, an
 * optional block for the allcreateDate and allRecord values, and an avatar whose placeholder
 * depends on the sex field. In selection mode each row also shows a check mark that matches the
 * host activity's selectId collection, and the record's select flag is set to agree with it.
 */
package com.elsavia.module.customer;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.customer.selectcustom.SelectCustomActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<CustomerFileListEntity.DataBean, BaseViewHolder> {
    /**
     * When true, convert casts the adapter's context to SelectCustomActivity, so select mode works
     * only when the host is that activity.
     */
    private boolean select = false;

    public CustomerAdapter(int layoutResId, @Nullable List<CustomerFileListEntity.DataBean> data, boolean select) {
        super(layoutResId, data);
        this.select = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerFileListEntity.DataBean item, int position) {
        // Registers the root view with BaseQuickAdapter's child-click mechanism, so a tap on it
        // reaches the item-child click listener along with the row position.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getClientName())
                .setText(R.id.tv_tel, item.getClientPhone())
                .setText(R.id.tv_addr, TimeUtils.millis2String(item.getCreateDate()))
                .setText(R.id.tv_adduser, item.getAddUsername());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_img);
        TextView tv_allcreateDate = (TextView) helper.getView(R.id.tv_allcreateDate);
        TextView tv_allRecord = (TextView) helper.getView(R.id.tv_allRecord);
        LinearLayout line_add = (LinearLayout) helper.getView(R.id.line_add);
        // The block is hidden only when both values are empty. If either one is present the block
        // shows, and the missing value is set to an empty string below.
        line_add.setVisibility((CommonUtils.isEmpty(item.getAllcreateDate())&&CommonUtils.isEmpty(item.getAllRecord()))?View.GONE:View.VISIBLE);
        if (!CommonUtils.isEmpty(item.getAllcreateDate())){
            // The date arrives as a string of epoch milliseconds, and Long.parseLong throws
            // NumberFormatException for any value that is not a number. A valid value is shown in
            // the pattern yyyy年MM月dd日.
            tv_allcreateDate.setText(TimeUtils.millis2String(Long.parseLong(item.getAllcreateDate()),"yyyy年MM月dd日"));
        } else {
            // The text is cleared explicitly because a recycled row would otherwise keep the
            // previous customer's value.
            tv_allcreateDate.setText("");
        }
        if (!CommonUtils.isEmpty(item.getAllRecord())){
            tv_allRecord.setText(item.getAllRecord());
        } else {
            tv_allRecord.setText("");
        }
        // A sex value of "2" uses the girl image as both the loading and the error placeholder.
        // Any other value, including null or empty, uses the male image.
        if(!CommonUtils.isEmpty(item.getSex())&&item.getSex().equals("2")){
            GlideUtil.loadImageViewLodingCropNoCache(mContext, item.getClientIcon(), imageView, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        } else {
            GlideUtil.loadImageViewLodingCropNoCache(mContext, item.getClientIcon(), imageView, R.drawable.personal_head_male, R.drawable.personal_head_male);
        }
        if(select){
            helper.getView(R.id.tv_check).setVisibility(View.VISIBLE);
            // The flag is reset on every bind, so after a row is drawn the item's select field
            // matches whether selectId holds its client id.
            if(((SelectCustomActivity)mContext).selectId.contains(item.getClientId())){
                item.setSelect(true);
                helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_check);
            }else{
                item.setSelect(false);
                helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_nor);
            }
        }
    }
}
