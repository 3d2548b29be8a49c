/*
 * Draws each account detail as a row with its device and card name and a price-per-use and minutes
 * line. The selected row is red; the others use black and dark gray. Taps on the row's root are
 * reported as child clicks, and setSelect moves the highlight by redrawing every row.
 */
package com.elsavia.module.view.activity.card;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScanCardFragmentAdapter extends BaseQuickAdapter<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap, matching the detail that
     * ScanCardFragment requests on start.
     */
    private int select;

    public ScanCardFragmentAdapter(int layoutResId, @Nullable List<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean item, int position) {
        try {
            // The try covers only the two texts; the colours and the click registration below
            // still run if building a text throws.
            helper.setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getDeviceName() + item.getCardName()));
            helper.setText(R.id.tv_des, CommonUtils.setEmptyStr(item.getOncePrice() + "元/次 " + item.getOnceTime() + "分钟"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_des =helper.getView(R.id.tv_des);
        helper.addOnClickListener(R.id.root);
        // Compares the row's position with the stored index, so the highlight follows positions,
        // not items.
        if (select == position) {
            tv_name.setTextColor(tv_name.getResources().getColor(R.color.red));
            tv_des.setTextColor(tv_des.getResources().getColor(R.color.red));
        } else {
            tv_name.setTextColor(tv_name.getResources().getColor(R.color.black));
            tv_des.setTextColor(tv_des.getResources().getColor(R.color.grayDark));
        }
    }

    public void setSelect(int position) {
        this.select = position;
        // Setting the same list again redraws all rows, which updates both the old and the new
        // highlighted row.
        setNewData(mData);
    }
}
