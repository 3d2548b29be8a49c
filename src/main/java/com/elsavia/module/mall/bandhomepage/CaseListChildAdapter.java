/*
 * Binds each child item of a case as an image tile with a click hook on its root view.
 */
package com.elsavia.module.mall.bandhomepage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 文件描述：案例列表子项
 */
public class CaseListChildAdapter extends BaseQuickAdapter<GetManyStoreGcnEntity.DataBean, BaseViewHolder> {
    private Context context;

    public CaseListChildAdapter(Context context, int layoutResId, @Nullable List<GetManyStoreGcnEntity.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetManyStoreGcnEntity.DataBean item, int position) {
        // The root id is registered so that taps reach the item-child listener set in
        // CaseListAdapter.
        helper.addOnClickListener(R.id.root);
        ImageView iv_img=helper.getView(R.id.iv_img);
        // The loader gets a null url and the default head image for both fallback slots, and no
        // field of item is read.
        GlideUtil.loadImageViewLoding(context,null,iv_img,R.drawable.personal_head_male,R.drawable.personal_head_male);
    }
}
