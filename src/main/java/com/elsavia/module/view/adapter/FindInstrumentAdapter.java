/*
 * Each row is a single advertising image. It is sized to half the screen width by a quarter of it,
 * a 2:1 box, and loaded through loadImageViewLoding5. The row root is the only click target.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindInstrumentAdapter extends BaseQuickAdapter<FindInstrumentEntity.DataBean, BaseViewHolder> {
    public FindInstrumentAdapter(int layoutResId, @Nullable List<FindInstrumentEntity.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView ivProductpic = helper.getView(R.id.iv_pic);

        ViewGroup.LayoutParams lp1 =ivProductpic.getLayoutParams();
        // Integer division truncates: a 1080 px screen gives 540 by 270, and a 1081 px screen also
        // gives 540 by 270.
        lp1.width = CommonUtils.getScreenWidth(ivProductpic.getContext()) / 2;
        lp1.height = CommonUtils.getScreenWidth(ivProductpic.getContext()) / 4;
        // The image address passes through setEmptyStr before it reaches the loader.
        GlideUtil.loadImageViewLoding5(ivProductpic.getContext(), CommonUtils.setEmptyStr(item.getAdvertisingIcon()), ivProductpic,R.drawable.default_image,R.drawable.default_image);

    }
}
