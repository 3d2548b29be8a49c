/*
 * Binds each row of done projects. It hides the check view, loads the product icon with
 * default_image as both placeholder and error image, and fills in the name, the duration in
 * minutes, the price and the remaining count. Each value passes through CommonUtils.setEmptyStr
 * first. Taps on the row root go to the adapter's item-child listener.
 */
package com.elsavia.module.customer.demand.had;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetPigenholeEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HadProjectListAdapter extends BaseQuickAdapter<GetPigenholeEntity.DataBean,BaseViewHolder>{
    public HadProjectListAdapter(int layoutResId, @Nullable List<GetPigenholeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetPigenholeEntity.DataBean item, int position) {
        // Registering R.id.root is what lets HadProjectListActivity's OnItemChildClickListener
        // receive row taps.
        helper.addOnClickListener(R.id.root);
        helper.getView(R.id.tv_check).setVisibility(View.GONE);
        ImageView imageView = helper.getView(R.id.iv);
        GlideUtil.loadImageViewLodingDontAnimate(mContext,item.getProductIcon(),imageView,
                R.drawable.default_image,R.drawable.default_image);
        // Values are concatenated with fixed labels and units, so a duration of 60 becomes the
        // duration label plus "60" plus the minutes suffix.
        helper.setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getProjectName()))
                .setText(R.id.tv_desc,"服务时长:"+CommonUtils.setEmptyStr(item.getProjectDuration())+"分钟")
                .setText(R.id.tv_price,CommonUtils.setEmptyStr(item.getOrderMoney())+"元")
                .setText(R.id.tv_times,"剩余次数： "+CommonUtils.setEmptyStr(item.getOrderCount()));
    }
}
