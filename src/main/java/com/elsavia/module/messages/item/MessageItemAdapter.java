/*
 * Binds one Apprembs per row: title, content (an empty string when null or empty), and creatTime
 * formatted by TimeUtils. It also sets a new badge, and taps on the root view go to the item-child
 * click listener.
 */
package com.elsavia.module.messages.item;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageItemAdapter extends BaseQuickAdapter<Apprembs, BaseViewHolder> {
    public MessageItemAdapter(@LayoutRes int layoutResId, @Nullable List<Apprembs> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Apprembs item, int position) {
        helper.setText(R.id.tv_title, item.getTitle());
        String content = "";
        if (!TextUtils.isEmpty(item.getContent())) {
            content = item.getContent();
        }
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreatTime()));
        // For type 2 items, the badge shows until PublicData holds the frontId under its own key;
        // frontId must be non-null. For all other items, the badge shows only when isNew is 0.
        if (item.getType() == 2) {
            if (!item.getFrontId().equals(PublicData.getKey2(item.getFrontId()))) {
                helper.getView(R.id.iv_new).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_new).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_new).setVisibility("0".equals(item.getIsNew()) ? View.VISIBLE : View.GONE);
        }
        helper.addOnClickListener(R.id.root);
    }
}
