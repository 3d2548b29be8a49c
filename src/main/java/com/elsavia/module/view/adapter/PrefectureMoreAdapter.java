/*
 * Binds each item to a grid cell: it registers the root view for item clicks, sizes the picture as
 * a square half the screen wide, and loads the item's brand icon into it with a fallback drawable.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrefectureMoreAdapter extends BaseQuickAdapter<FindInstrumentSecondEntity.DataBean, BaseViewHolder> {

    public PrefectureMoreAdapter(int layoutResId, @Nullable List<FindInstrumentSecondEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentSecondEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView ivProductpic = helper.getView(R.id.iv_pic);
        // The picture's existing layout params are edited in place and set back, so the size is
        // applied on every bind, including recycled views; on a 1080-pixel-wide screen both sides
        // become 540.
        ViewGroup.LayoutParams lp = ivProductpic.getLayoutParams();
        // 设置宽高比
        lp.width = CommonUtils.getScreenWidth(ivProductpic.getContext()) / 2;
        lp.height = CommonUtils.getScreenWidth(ivProductpic.getContext()) / 2;
        ivProductpic.setLayoutParams(lp);
        GlideUtil.loadImageViewLoding5(ivProductpic.getContext(),
                CommonUtils.setEmptyStr(item.getBrandsIcon()),
                ivProductpic, R.drawable.default_image, R.drawable.default_image);
    }
}
