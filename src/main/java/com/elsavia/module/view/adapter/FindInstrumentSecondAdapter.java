/*
 * Each row is one brand icon in a box half the screen wide and a quarter of it high. The box size
 * is applied with setLayoutParams before the image loads through loadImageViewLoding3. The row
 * root is the click target.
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

public class FindInstrumentSecondAdapter extends BaseQuickAdapter<FindInstrumentSecondEntity.DataBean, BaseViewHolder> {
    public FindInstrumentSecondAdapter(int layoutResId, @Nullable List<FindInstrumentSecondEntity.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentSecondEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView ivProductpic = helper.getView(R.id.iv_pic);

        ViewGroup.LayoutParams lp1 =ivProductpic.getLayoutParams();
        // On a 720 px wide screen the box comes out at 360 by 180 px, since both sides come from
        // the same screen width.
        lp1.width = CommonUtils.getScreenWidth(ivProductpic.getContext()) / 2;
        lp1.height = CommonUtils.getScreenWidth(ivProductpic.getContext()) / 4;
        // Handing the edited params back to the view requests a new layout pass, so the new size
        // is used.
        ivProductpic.setLayoutParams(lp1);
        GlideUtil.loadImageViewLoding3(ivProductpic.getContext(), CommonUtils.setEmptyStr(item.getBrandsIcon()), ivProductpic,R.drawable.default_image,R.drawable.default_image);

    }
}
