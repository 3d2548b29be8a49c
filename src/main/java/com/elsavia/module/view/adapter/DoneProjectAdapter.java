/*
 * Renders one row per project entry: its icon, name, duration in minutes, price with a yuan
 * suffix, and remaining count. Each text value passes through CommonUtils.setEmptyStr. The check
 * mark depends on the selectId list held by the hosting SelectProjectActivity, so selection state
 * lives in that activity, not in the adapter. Rows change their check only when they are rebound
 * after that list changes.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetPigenholeEntity;
import com.elsavia.module.view.activity.work.SelectProjectActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DoneProjectAdapter extends BaseQuickAdapter<GetPigenholeEntity.DataBean, BaseViewHolder> {
    public DoneProjectAdapter(int layoutResId, @Nullable List<GetPigenholeEntity.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetPigenholeEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView imageView = helper.getView(R.id.iv);
        GlideUtil.loadImageViewLodingDontAnimate(mContext,item.getProductIcon(),imageView,R.drawable.default_image,R.drawable.default_image);
        // For example, a duration of "60" shows as "服务时长:60分钟" and a price of "199" shows as
        // "199元".
        helper.setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getProjectName()))
                .setText(R.id.tv_desc, "服务时长:"+ CommonUtils.setEmptyStr(item.getProjectDuration())+"分钟")
                .setText(R.id.tv_price, CommonUtils.setEmptyStr(item.getOrderMoney())+"元")
                .setText(R.id.tv_times, "剩余次数： "+ CommonUtils.setEmptyStr(item.getOrderCount()));


        ArrayList<String> selectId = new ArrayList<>();
        // The cast needs mContext to be a SelectProjectActivity; any other context throws
        // ClassCastException here.
        selectId = ((SelectProjectActivity) mContext).selectId;
        // Membership is tested with equals against the activity's selected ids. A row draws as
        // checked only while its id is in that list.
        if (selectId.contains(item.getCommPigeonholeId())) {
            helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_check);
        } else {
            helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_nor);
        }

    }
}
