/*
 * Binds each appointment record to one row. The row shows client name, phone, serving shop and the
 * make date, which TimeUtils formats with a year-month-day hour-minute pattern. The left image
 * cycles through five drawables by row position.
 */
package com.elsavia.module.oncecard.my;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyAppoinmentGuestRecordAdapter extends BaseQuickAdapter<GetcrdetypeEntity.DataBean.MyOppionmentGuestRecord,BaseViewHolder>{

    public MyAppoinmentGuestRecordAdapter(int layoutResId, @Nullable List<GetcrdetypeEntity.DataBean.MyOppionmentGuestRecord> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetcrdetypeEntity.DataBean.MyOppionmentGuestRecord item, int position) {
        // The shop text is the commercial name followed by a fixed suffix. The time is the
        // record's makeDate passed to millis2String with an explicit pattern.
        helper.setText(R.id.tv_guest_name,"客户："+item.getClientName())
                .setText(R.id.tv_phone,"手机："+item.getClientPhone())
                .setText(R.id.tv_service_shop,item.getCommercialName()+"--"+"提供服务")
                .setText(R.id.tv_service_time, TimeUtils.millis2String(item.getMakeDate(),"yyyy年MM月dd日 HH时mm分"));

        // The remainder picks the image, so positions 0 and 5 share the first image and position 7
        // (7 % 5 = 2) gets the third.
        if(position%5==0){
            helper.setImageResource(R.id.iv_left_img,R.mipmap.appoinment_record_1);
        }else if (position%5==1){
            helper.setImageResource(R.id.iv_left_img,R.mipmap.appoinment_record_2);
        }else if(position%5==2){
            helper.setImageResource(R.id.iv_left_img,R.mipmap.appoinment_record_3);
        }else if(position%5==3){
            helper.setImageResource(R.id.iv_left_img,R.mipmap.appoinment_record_4);
        }else if(position%5==4){
            helper.setImageResource(R.id.iv_left_img,R.mipmap.appoinment_record_5);
        }

    }
}
