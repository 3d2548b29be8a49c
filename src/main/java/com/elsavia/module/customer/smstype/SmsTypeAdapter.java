/*
 * Binds each template type to a cell showing its name on a background color chosen by position. It
 * also makes the name clickable for the activity's listener.
 */
package com.elsavia.module.customer.smstype;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.SmsModelEntity;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SmsTypeAdapter extends BaseQuickAdapter<SmsModelEntity.DataBean, BaseViewHolder> {


    /**
     * Twelve background colors cycled by position; adding or removing entries changes the cycle
     * length used in convert.
     */
    private int[] colors = {R.color.color_type1, R.color.color_type2, R.color.color_type3
            , R.color.color_type4, R.color.color_type5, R.color.color_type6, R.color.color_type7, R.color.color_type8, R.color.color_type9
            , R.color.color_type10, R.color.color_type11, R.color.color_type12
    };

    public SmsTypeAdapter(int layoutResId, @Nullable List<SmsModelEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsModelEntity.DataBean item, int position) {
        TextView tv = helper.getView(R.id.tv_name);
        tv.setText(item.getTypeName());
        // Modulo keeps the index inside the array; for example, position 13 with 12 colors gives
        // 1, the second color.
        int i = position % colors.length;
        LogUtil.i("SmsTypeAdapter","SmsTypeAdapter colors.length:"+colors.length+"  position:"+position+" i:"+i);
        tv.setBackgroundResource(colors[i]);
        helper.addOnClickListener(R.id.tv_name);
    }
}
