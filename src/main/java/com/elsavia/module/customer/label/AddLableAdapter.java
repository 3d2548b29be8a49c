/*
 * Renders one customer row per item: name, phone and creation time formatted by TimeUtils, plus an
 * extra section with a dated entry and a record text that is hidden when both are empty. The
 * avatar loads through GlideUtil with no caching, using a placeholder drawable chosen by the sex
 * field. Each text view is set on every bind, to an empty string when its value is missing.
 */
package com.elsavia.module.customer.label;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddLableAdapter extends BaseQuickAdapter<CustomerFileListEntity.DataBean, BaseViewHolder> {


    public AddLableAdapter(int layoutResId, @Nullable List<CustomerFileListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerFileListEntity.DataBean item, int position) {
        helper.setText(R.id.tv_name, item.getClientName())
                .setText(R.id.tv_tel, item.getClientPhone())
                .setText(R.id.tv_addr, TimeUtils.millis2String(item.getCreateDate()));
        ImageView imageView = helper.getView(R.id.iv_img);
        TextView tv_allcreateDate = helper.getView(R.id.tv_allcreateDate);
        TextView tv_allRecord = helper.getView(R.id.tv_allRecord);
        LinearLayout line_add = helper.getView(R.id.line_add);
        // The section is hidden only when both values are empty; one non-empty value shows it.
        line_add.setVisibility((CommonUtils.isEmpty(item.getAllcreateDate()) && CommonUtils.isEmpty(item.getAllRecord())) ? View.GONE : View.VISIBLE);
        // allcreateDate is a millisecond count kept as a string; a non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        if (!CommonUtils.isEmpty(item.getAllcreateDate()))
            tv_allcreateDate.setText(TimeUtils.millis2String(Long.parseLong(item.getAllcreateDate()), "yyyy年MM月dd日"));
        else
            tv_allcreateDate.setText("");
        if (!CommonUtils.isEmpty(item.getAllRecord()))
            tv_allRecord.setText(item.getAllRecord());
        else
            tv_allRecord.setText("");
        // Sex "2" uses work_head_portrait_girl as placeholder and error image; any other value,
        // including empty, uses personal_head_male.
        if (!CommonUtils.isEmpty(item.getSex()) && item.getSex().equals("2")) {
            GlideUtil.loadImageViewLodingCropNoCache(mContext, item.getClientIcon(), imageView, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        } else {
            GlideUtil.loadImageViewLodingCropNoCache(mContext, item.getClientIcon(), imageView, R.drawable.personal_head_male, R.drawable.personal_head_male);
        }
    }

}
