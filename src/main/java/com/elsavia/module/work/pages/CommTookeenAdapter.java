/*
 * Binds one token red-packet activity per list row: the name and usage rule as title and content,
 * a status label derived from the state flag and the open and over timestamps, the total and
 * claimed counts, and the date range. Root and record areas are registered for child clicks, which
 * the hosting fragment turns into details and record screens.
 */
package com.elsavia.module.work.pages;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CommTookeenEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommTookeenAdapter extends BaseQuickAdapter<CommTookeenEntity.DataBean, BaseViewHolder> {
    public CommTookeenAdapter(int layoutResId, @Nullable List<CommTookeenEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommTookeenEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.ll_root);
        helper.addOnClickListener(R.id.ll_record);

        // Unlike the other adapters, title and content come from the token name and usage rule
        // rather than getTitle/getContent.
        helper.setText(R.id.tv_title,item.getTookeenName());
        helper.setText(R.id.tv_content,item.getUseRule());
        helper.setText(R.id.tv_time,"");


        // The status is decided in a fixed order: state "2" or more than one day (86,400,000 ms)
        // past overDate is 已失效; otherwise openDate after now is 未进行; anything else is 进行中. The
        // fragment's getType uses the same rule to pick which rows appear in each tab.
        if("2".equals(item.getState()) || item.getOverDate()+24*60*60*1000<TimeUtils.getNowMillis()){
            helper.setText(R.id.tv_state,"已失效");
        }else{
            if(item.getOpenDate()>TimeUtils.getNowMillis()){
                helper.setText(R.id.tv_state,"未进行");
            }else{
                helper.setText(R.id.tv_state,"进行中");
            }
        }

        helper.setText(R.id.tv_1,"红包个数");
        // String concatenation turns the numeric counts into text for setText.
        helper.setText(R.id.tv_1_1,""+item.getUseCount());
        helper.setText(R.id.tv_2,"已领取");
        helper.setText(R.id.tv_2_1,""+item.getGetCount());
        helper.setText(R.id.tv_3,"领取记录");
        long openDAte = item.getOpenDate();
        long overDate = item.getOverDate();
        String openDateStr =  TimeUtils.millis2String(openDAte,"yyyy年MM月dd日");
        String overDateStr =  TimeUtils.millis2String(overDate,"yyyy年MM月dd日");

        helper.setText(R.id.tv_time,openDateStr +" - "+overDateStr);
    }
}
