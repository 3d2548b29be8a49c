/*
 * Models one chat message for a multi-type list: content type and send status use JPush IM enums,
 * plus times, text, avatar URL and an int type. The same type field backs getType and getItemType,
 * so setType also changes which view type the adapter sees.
 */
package com.elsavia.module.bean.normalbean;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageInfo implements MultiItemEntity {

    private ContentType contentType;
    /**
     * A long with no unit handling here; the value is returned exactly as set.
     */
    private long createMessageTime;
    private String headerUrl;
    /**
     * msgId can be written but has no getter, so it can be read from outside only through
     * reflection.
     */
    private long msgId;
    private MessageStatus sendState;
    private String textContent;
    private int type;

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public long getCreateMessageTime() {
        return createMessageTime;
    }

    public void setCreateMessageTime(long createMessageTime) {
        this.createMessageTime = createMessageTime;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public MessageStatus getSendState() {
        return sendState;
    }

    public void setSendState(MessageStatus sendState) {
        this.sendState = sendState;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * ChatAdapter's view type: 1 for a received message, 2 for a sent one.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
