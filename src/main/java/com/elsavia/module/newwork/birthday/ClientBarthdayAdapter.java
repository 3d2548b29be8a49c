/*
 * Binds one birthday row: the name, the birthday as month and day, the days remaining, the
 * upcoming age, and an avatar chosen by sex.
 */
package com.elsavia.module.newwork.birthday;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClientBarthdayAdapter extends BaseQuickAdapter<ClientdayEntity.DataBean, BaseViewHolder> {

    public ClientBarthdayAdapter(int layoutResId, @Nullable List<ClientdayEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientdayEntity.DataBean item, int position) {
        // Routes taps on the row root to the adapter's item child click listener, which
        // BirthdayActivity uses to open the detail screen.
        helper.addOnClickListener(R.id.root);
        // Both values are day-of-month strings, and the days-remaining text below uses only these
        // two.
        String clientDate = TimeUtils.millis2String(item.getClientDay(), "dd");
        String nowDate = TimeUtils.millis2String(System.currentTimeMillis(), "dd");
        LogUtil.i("getClientDay", "getClientDay:" + TimeUtils.millis2String(item.getClientDay()));
        LogUtil.i("getClientDay", "getClientDay:" + TimeUtils.getAge(
                TimeUtils.millis2String(item.getClientDay()), "yyyy-MM-dd HH:mm:ss"));
        // Days remaining is the client's day minus today's day; a birthday on the 25th seen on the
        // 10th reads "15天". The age text is one more than TimeUtils.getAge returns for the
        // birthday formatted as "yyyy-MM-dd HH:mm:ss".
        helper.setText(R.id.tv_name, item.getClientName())
                .setText(R.id.tv_day, TimeUtils.millis2String(item.getClientDay(), "MM月dd日"))
                .setText(R.id.tv_away_days,
                        Integer.parseInt(clientDate) - Integer.parseInt(nowDate) + "天")
                .setText(R.id.tv_yuan,
                        "距"
                                + (TimeUtils.getAge(TimeUtils.millis2String(item.getClientDay()),
                                "yyyy-MM-dd HH:mm:ss") + 1) + "岁生日");
        ImageView imageView = helper.getView(R.id.iv_img);
        // Sex "2" gets the girl placeholder for both loading and errors. Any other value,
        // including an empty one, gets the male placeholder.
        if (!CommonUtils.isEmpty(item.getSex())) {
            if (item.getSex().equals("2")) {
                GlideUtil.loadImageViewLodingCropNoCache(mContext, item.getClientIcon(), imageView,
                        R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
            } else {
                GlideUtil.loadImageViewLodingCropNoCache(mContext, item.getClientIcon(), imageView,
                        R.drawable.personal_head_male, R.drawable.personal_head_male);
            }
        } else {
            GlideUtil.loadImageViewLodingCropNoCache(mContext, item.getClientIcon(), imageView,
                    R.drawable.personal_head_male, R.drawable.personal_head_male);
        }
    }
}
