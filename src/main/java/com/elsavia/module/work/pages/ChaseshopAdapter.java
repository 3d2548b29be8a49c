/*
 * Binds one flash-sale activity per list row: title and content, a status label computed from the
 * state flag and the open and over timestamps, the quantity and purchased counts under fixed
 * captions, and the date range. Taps on the root and record areas are forwarded as child clicks to
 * whatever listener the hosting fragment sets.
 */
package com.elsavia.module.work.pages;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ChaseShopEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChaseshopAdapter extends BaseQuickAdapter<ChaseShopEntity.DataBean, BaseViewHolder> {
    public ChaseshopAdapter(int layoutResId, @Nullable List<ChaseShopEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChaseShopEntity.DataBean item, int position) {
        // Registering both ids lets the fragment tell an open-details tap (ll_root) from an
        // open-records tap (ll_record).
        helper.addOnClickListener(R.id.ll_root);
        helper.addOnClickListener(R.id.ll_record);

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,"");


        // An expired state wins over the date checks. Example: with overDate = T and now = T +
        // 90,000,000 ms, the sum T + 86,400,000 is below now, so the row shows 已失效 even if state
        // is not "2"; with now = T + 80,000,000 it falls through to the openDate test.
        if("2".equals(item.getState()) || item.getOverDate()+24*60*60*1000<TimeUtils.getNowMillis()){
            helper.setText(R.id.tv_state,"已失效");
        }else{
            if(item.getOpenDate()>TimeUtils.getNowMillis()){
                helper.setText(R.id.tv_state,"未进行");
            }else{
                helper.setText(R.id.tv_state,"进行中");
            }
        }

        helper.setText(R.id.tv_1,"抢购数量");
        helper.setText(R.id.tv_1_1,""+item.getJoinNumber());
        helper.setText(R.id.tv_2,"已抢购");
        helper.setText(R.id.tv_2_1,""+item.getExistingNunber());
        helper.setText(R.id.tv_3,"抢购记录");
        long openDAte = item.getOpenDate();
        long overDate = item.getOverDate();
        // Open and over timestamps are formatted separately and joined with " - ", overwriting the
        // blank set on tv_time earlier.
        String openDateStr =  TimeUtils.millis2String(openDAte,"yyyy年MM月dd日");
        String overDateStr =  TimeUtils.millis2String(overDate,"yyyy年MM月dd日");

        helper.setText(R.id.tv_time,openDateStr +" - "+overDateStr);
    }
}
