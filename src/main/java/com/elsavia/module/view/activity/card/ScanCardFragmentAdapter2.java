/*
 * Draws each card returned for the chosen card type, with member name, phone, remaining uses and
 * an expiry remark. The selected row gets a check icon and a red frame; the others get a black
 * frame. Taps on the row's root are reported as child clicks, and setSelect redraws all rows to
 * move the highlight.
 */
package com.elsavia.module.view.activity.card;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class ScanCardFragmentAdapter2 extends BaseQuickAdapter<GetcrdetypeEntity.DataBean, BaseViewHolder> {
    /**
     * Starts at 0, matching ScanCardFragment's default choice of the first card.
     */
    private int select = 0;

    public ScanCardFragmentAdapter2(int layoutResId, @Nullable List<GetcrdetypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcrdetypeEntity.DataBean item, int position) {

        helper.setText(R.id.tv_name, "会员: " + CommonUtils.setEmptyStr(item.getClientName()));
        helper.setText(R.id.tv_phone, "手机号: " + CommonUtils.setEmptyStr(item.getClientPhone()));


        // The current time is compared with the expiry below. Example: a 30-day period gives
        // placeDate + 30 × 86,400,000 = placeDate + 2,592,000,000 ms. The 1000L makes the
        // multiplication run in long, so large periods do not overflow int.
        Date date = new Date();
        // 有效期（天）换算为毫秒，加上下单时间得到到期时间
        long time = item.getVaildPeriod() * 1000L * 24 *3600 + item.getPlaceDate();

        TextView tv_remark = helper.getView(R.id.tv_remark);

        // A period of 0 hides the remark. A positive period shows it only once now is past the
        // computed expiry. A negative period also hides it.
        if (item.getVaildPeriod() == 0) {
            tv_remark.setVisibility(View.GONE);
        } else if (item.getVaildPeriod() > 0 && date.getTime() > time) {
            tv_remark.setVisibility(View.VISIBLE);
        } else {
            tv_remark.setVisibility(View.GONE);
        }

        // The remaining count is run through setEmptyStr before "次" is appended.
        helper.setText(R.id.tv_times, "剩余: " + CommonUtils.setEmptyStr(item.getProjectCount() ) + "次");


        helper.addOnClickListener(R.id.root);

        ImageView iv_select = helper.getView(R.id.iv_select);
        if (position == select) {
            iv_select.setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shap_red_box);
        } else {
            iv_select.setVisibility(View.GONE);
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shap_black_box);
        }
    }

    /**
     * Stores the index and redraws every row, so the previous choice loses its check icon and red
     * frame.
     */
    public void setSelect(int position) {
        this.select = position;
        setNewData(mData);
    }


}
