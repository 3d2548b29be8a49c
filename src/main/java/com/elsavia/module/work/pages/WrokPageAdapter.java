/*
 * Binds one group-buy activity per list row: title, content, a status label computed from the
 * state flag and the open and over dates, the group size and joined counts, and the date range.
 * This bean carries its dates as strings, so every comparison and format step first parses them to
 * epoch milliseconds. Root and record areas are registered as child-click targets for the hosting
 * fragment.
 */
package com.elsavia.module.work.pages;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.WrokPageEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WrokPageAdapter extends BaseQuickAdapter<WrokPageEntity.DataBean, BaseViewHolder> {
    public WrokPageAdapter(int layoutResId, @Nullable List<WrokPageEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrokPageEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.ll_root);
        helper.addOnClickListener(R.id.ll_record);

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,"");


        // Long.parseLong throws NumberFormatException when a date string is null or not a plain
        // integer, so one malformed row stops binding. The order matches the other adapters: state
        // "2" or over date plus 86,400,000 ms before now gives 已失效, then a future open date gives
        // 未进行, otherwise 进行中.
        if("2".equals(item.getState()) || Long.parseLong(item.getOverDate())+24*60*60*1000<TimeUtils.getNowMillis()){
            helper.setText(R.id.tv_state,"已失效");
        }else{
            if(Long.parseLong(item.getOpenDate())>TimeUtils.getNowMillis()){
                helper.setText(R.id.tv_state,"未进行");
            }else{
                helper.setText(R.id.tv_state,"进行中");
            }
        }

        helper.setText(R.id.tv_1,"拼团人数");
        helper.setText(R.id.tv_1_1,""+item.getJoinNunber());
        helper.setText(R.id.tv_2,"已拼团");
        helper.setText(R.id.tv_2_1,""+item.getExistingNunber());

        helper.setText(R.id.tv_3,"拼团记录");

        // Both strings are parsed again here for formatting; they must hold epoch milliseconds for
        // millis2String to produce a sensible date.
        long openDAte = Long.parseLong(item.getOpenDate());
        long overDate = Long.parseLong(item.getOverDate());
        String openDateStr =  TimeUtils.millis2String(openDAte,"yyyy年MM月dd日");
        String overDateStr =  TimeUtils.millis2String(overDate,"yyyy年MM月dd日");

        helper.setText(R.id.tv_time,openDateStr +" - "+overDateStr);
    }
}
