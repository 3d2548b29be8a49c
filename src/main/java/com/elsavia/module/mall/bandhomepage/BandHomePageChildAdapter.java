/*
 * Binds GetAreaStoreCountEntity.DataBean rows without reading any field of the item. Each row
 * registers R.id.root as a child click view and loads into iv_img with a null source, passing
 * personal_head_male for both drawable arguments.
 */
package com.elsavia.module.mall.bandhomepage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetAreaStoreCountEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BandHomePageChildAdapter extends BaseQuickAdapter<GetAreaStoreCountEntity.DataBean, BaseViewHolder> {
    /**
     * This is the context given to the constructor; convert uses it for the image load instead of
     * the adapter's mContext.
     */
    private Context context;

    public BandHomePageChildAdapter(Context context,int layoutResId, @Nullable List<GetAreaStoreCountEntity.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAreaStoreCountEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideUtil.loadImageViewLoding(context, null, iv_img, R.drawable.personal_head_male, R.drawable.personal_head_male);
    }
}
