/*
 * Displays a chat conversation, with received messages (type 1) and sent messages (type 2) in
 * separate layouts. Each row's type comes from the message itself through getItemViewType. A
 * second reference to the message list is kept so that types and the previous row's timestamp can
 * be read by position. convert decides whether to show the date from the gap to the previous
 * message, loads the avatar with Glide and shows text content. For sent messages it also shows a
 * progress or failure indicator based on the send state.
 */
package com.elsavia.module.view.adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.MessageInfo;
import com.elsavia.module.view.widget.BubbleImageView;
import com.elsavia.module.view.widget.GifTextView;
import com.elsavia.shared.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {
    /**
     * Item types and timestamps are read through this field, not the base list. setNewData below
     * keeps it in step with the base list.
     */
    private ArrayList<MessageInfo> mData = new ArrayList<>();
    /**
     * Ten minutes in milliseconds, which is 600000. A date header appears only when adjacent
     * messages are further apart than this.
     */
    private static final int MESSAGE_DURING = 10 * 60 * 1000;
    /**
     * Reset and recomputed for each row, so no value carries over from one bind to the next.
     */
    private long messageDuring = 0;

    public ChatAdapter(List<MessageInfo> datas) {
        super(datas);
        // The cast requires the constructor's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        this.mData = (ArrayList<MessageInfo>) datas;
        addItemType(1, R.layout.item_chat_accept);
        addItemType(2, R.layout.item_chat_send);
    }

    @Override
    public void setNewData(@Nullable List<MessageInfo> data) {
        super.setNewData(data);
        // Reading back getData() rather than the argument makes mData match whatever list the base
        // class now holds. A list that is not an ArrayList is copied, and the copy no longer
        // follows later changes to the base list.
        mData = getData() instanceof ArrayList ? (ArrayList<MessageInfo>) getData() : new ArrayList<>(getData());
    }

    /**
     * Returns the message's own type, which is 1 or 2 for the registered layouts, and returns 0
     * for an empty list instead of indexing into it. Positions are used as direct indexes into
     * mData in place of the base class's view-type choice.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (mData.size() == 0) {
            return 0;
        }
        type = mData.get(position).getType();
        return type;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }


    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item, int position) {
        TextView chat_item_date = helper.getView(R.id.chat_item_date);
        ImageView chat_item_header = helper.getView(R.id.chat_item_header);
        GifTextView chat_item_content_text = helper.getView(R.id.chat_item_content_text);
        BubbleImageView chat_item_content_image = helper.getView(R.id.chat_item_content_image);
        ImageView chat_voice_iv = helper.getView(R.id.chat_item_voice);
        LinearLayout chat_item_layout_content = helper.getView(R.id.chat_item_layout_content);
        TextView chat_item_voice_time = helper.getView(R.id.chat_item_voice_time);

        // Rows from index 1 show the date only after a gap of more than ten minutes. Row 0 always
        // shows it.
        if (position >= 1) {
            // Example: a previous message at 12:00:00 and this one at 12:10:01 give a gap of
            // 601000 ms, which is above 600000, so the date shows. Messages exactly ten minutes
            // apart keep it hidden, because the test is strictly greater than.
            messageDuring = 0;
            messageDuring = mData.get(position).getCreateMessageTime() - mData.get(position - 1).getCreateMessageTime();
            chat_item_date.setVisibility(messageDuring > MESSAGE_DURING ? View.VISIBLE : View.GONE);
        } else {
            chat_item_date.setVisibility(View.VISIBLE);
        }

        // Uses the holder's view type from getItemViewType. Any type other than 1 or 2 matches
        // neither case, and only the date visibility is set.
        switch (helper.getItemViewType()) {
            // 接收的消息
            case 1:
                // Uses TimeUtils' single-argument format, while the other adapters pass an
                // explicit pattern.
                chat_item_date.setText(TimeUtils.millis2String(item.getCreateMessageTime()));
                Glide.with(chat_item_date.getContext()).load(item.getHeaderUrl()).into(chat_item_header);

                // Content types are compared by enum name. The text view is hidden first, and only
                // non-empty text shows it again.
                chat_item_content_text.setVisibility(View.GONE);
                if (item.getContentType().name().equals(ContentType.text.name())) {
                    if (!TextUtils.isEmpty(item.getTextContent())) {
                        chat_item_content_text.setSpanText(new Handler(), item.getTextContent(), true);
                        chat_voice_iv.setVisibility(View.GONE);
                        chat_item_content_text.setVisibility(View.VISIBLE);
                        chat_item_layout_content.setVisibility(View.VISIBLE);
                        chat_item_voice_time.setVisibility(View.GONE);
                        chat_item_content_image.setVisibility(View.GONE);

                    }
                }

                break;
            // 发送的消息
            case 2:
                chat_item_date.setText(TimeUtils.millis2String(item.getCreateMessageTime()));
                Glide.with(chat_item_date.getContext()).load(item.getHeaderUrl()).into(chat_item_header);

                // These two views are looked up only in this case, so only the sent layout needs
                // to contain them.
                ImageView chat_item_fail = helper.getView(R.id.chat_item_fail);
                ProgressBar chat_item_progress = helper.getView(R.id.chat_item_progress);
                chat_item_content_text.setVisibility(View.GONE);
                if (item.getContentType().name().equals(ContentType.text.name())) {
                    if (!TextUtils.isEmpty(item.getTextContent())) {
                        chat_item_content_text.setSpanText(new Handler(), item.getTextContent(), true);
                        chat_voice_iv.setVisibility(View.GONE);
                        chat_item_content_text.setVisibility(View.VISIBLE);
                        chat_item_layout_content.setVisibility(View.VISIBLE);
                        chat_item_voice_time.setVisibility(View.GONE);
                        chat_item_content_image.setVisibility(View.GONE);

                    }
                }


                // Going shows the spinner and success hides both views; failure shows the fail
                // icon. Any other state leaves both views as they were. States are compared by
                // enum name, as the content type is.
                if (item.getSendState().name().equals(MessageStatus.send_going.name())) {
                    chat_item_progress.setVisibility(View.VISIBLE);
                    chat_item_fail.setVisibility(View.GONE);


                } else if (item.getSendState().name().equals(MessageStatus.send_success.name())) {
                    chat_item_progress.setVisibility(View.GONE);
                    chat_item_fail.setVisibility(View.GONE);


                } else if (item.getSendState().name().equals(MessageStatus.send_fail.name())) {
                    chat_item_progress.setVisibility(View.GONE);
                    chat_item_fail.setVisibility(View.VISIBLE);


                }

                break;
        }

    }
}
