package com.elsavia.module.messages;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 作用：消息界面的适配器
 */
public class MessageAdapter extends BaseQuickAdapter<Apprembs, BaseViewHolder> {

    /**
     * Icon order must match the five rows built in MessagesActivity: notice, activity,
     * back-profit, cash, rent.
     */
    private int[] imgs = new int[]{
            R.mipmap.message_notice, //通知
            R.mipmap.message_activity,//活动
            R.mipmap.message_return_to_embellish, //反润
            R.mipmap.message_withdrawal,//佣金提现
            R.mipmap.message_rent //租赁
    };

    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<Apprembs> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Apprembs item, int position) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // Placeholder rows have time 0 and show no time text.
        if (item.getCreatTime() != 0) {
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreatTime()));
        }
        // position indexes imgs directly, so the list must never hold more than five items.
        helper.setBackgroundRes(R.id.iv, imgs[position]);
        helper.addOnClickListener(R.id.root);
        // The divider is hidden only on the last row. Recycled holders keep that GONE state
        // because nothing here sets it back to visible.
        if (position == (mData.size() - 1)) {
            helper.getView(R.id.tv_line).setVisibility(View.GONE);
        }

        // "0" marks an unread item and shows the badge. Any other value, null included, hides it.
        if ("0".equals(item.getIsNew())) {
            helper.getView(R.id.tv_new).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_new).setVisibility(View.GONE);
        }
    }
}
