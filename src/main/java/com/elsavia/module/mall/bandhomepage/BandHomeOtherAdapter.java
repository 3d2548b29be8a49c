/*
 * Binds each GkEntity.DataBean to a row of band_home_other_adapter_layout, showing its type name
 * in tv_name and its cover icon in the RatioImageView iv, with default_image passed for both
 * drawable arguments. Registering R.id.root as a child click view is what routes a tap on a row to
 * the OnItemChildClickListener set in BandHomeOtherActivity.
 */
package com.elsavia.module.mall.bandhomepage;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GkEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BandHomeOtherAdapter extends BaseQuickAdapter<GkEntity.DataBean, BaseViewHolder> {
    public BandHomeOtherAdapter(int layoutResId, @Nullable List<GkEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GkEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getTypeName()));
        RatioImageView imageView = helper.getView(R.id.iv);
        GlideUtil.loadImageViewLoding(mContext, item.getCoverIcon(), imageView, R.drawable.default_image, R.drawable.default_image);
    }
}
