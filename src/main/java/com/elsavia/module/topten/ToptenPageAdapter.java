/*
 * Binds each ranking entry below the top three to a list row: the store icon is loaded through
 * GlideUtil with top_default as both fallback images, followed by the rank number, store name and
 * use count.
 */
package com.elsavia.module.topten;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.ToptenListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ToptenPageAdapter extends BaseQuickAdapter<ToptenListEntity.DataBean, BaseViewHolder> {

    public ToptenPageAdapter(int layoutResId, @Nullable List<ToptenListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToptenListEntity.DataBean item, int position) {

        ImageView iv = helper.getView(R.id.iv);

        GlideUtil.loadImageViewLoding(mContext, item.getStroeIcon(), iv, R.mipmap.top_default, R.mipmap.top_default);


        // The rank is the position plus 3 because ToptenPageFragment puts the first three entries
        // in the header and passes only the rest to this list.
        helper.setText(R.id.tv_index, (position + 3) + "")
                .setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getStroeName()))
                .setText(R.id.tv_count, CommonUtils.setEmptyStr(item.getUseCnt()));


    }
}
