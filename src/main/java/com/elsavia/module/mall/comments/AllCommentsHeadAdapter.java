/*
 * Renders the review label chips as "name(count)" and tracks which one is selected. The selected
 * index lives in mPosition, where -1 means none is selected. A change of selection asks the
 * hosting AllCommentsActivity to reload reviews for that label, so this adapter must be hosted by
 * that activity.
 */
package com.elsavia.module.mall.comments;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.selectshopevauate;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllCommentsHeadAdapter  extends BaseQuickAdapter<selectshopevauate.DataBean, BaseViewHolder> {

    private int  mPosition = -1;
    public AllCommentsHeadAdapter(int layoutResId, @Nullable List<selectshopevauate.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only a change of selection triggers a reload through the casted host activity, so tapping
     * the already-selected chip just redraws; the redraw always runs so the highlight follows the
     * selection.
     */
    public void setmPosition(int position) {
        if (mPosition !=position){
            this.mPosition = position;
            ((AllCommentsActivity)mContext).setFlesh(getData().get(position).getLabelName());
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, selectshopevauate.DataBean item, int position) {

        // Registers the chip as a child-click target, which is what delivers taps to the
        // activity's listener.
        helper.addOnClickListener(R.id.tv_desc);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // The selected chip gets the highlighted background with white text, and all others get
        // the plain style with gray text.
        if(mPosition ==position){
            mPosition = position;
            tv_desc.setBackgroundResource(R.drawable.check_ture);
            tv_desc.setTextColor(mContext.getResources()
                    .getColor(R.color.white));
        }else {
            tv_desc.setBackgroundResource(R.drawable.dialog_check_true);
            tv_desc.setTextColor(mContext.getResources()
                    .getColor(R.color.text_gray));
        }
        // Null name or count goes through setEmptyStr first, so a chip "Good" with count 12 reads
        // "Good(12)".
        helper.setText(R.id.tv_desc,
                CommonUtils.setEmptyStr(item.getLabelName())+"(" + CommonUtils.setEmptyStr(item.getLabelNumber())+")");
    }
}
