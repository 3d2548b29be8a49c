// Stand-in for the JMessage IM SDK (not served by any registry): a plain messaging service stand-in, only the members this app calls.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

/**
 * One message of a conversation, kept in memory.
 */
public class Message {

    private static long lastServerId;

    private final MessageContent content;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final long createTime;
    private MessageStatus status;
    private long serverMessageId;
    private BasicCallback onSendComplete;

    public Message(MessageContent content, UserInfo fromUser, MessageDirect direct, MessageStatus status) {
        this.content = content;
        this.fromUser = fromUser;
        this.direct = direct;
        this.status = status;
        this.createTime = System.currentTimeMillis();
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageStatus getStatus() {
        return status;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getFromID() {
        return fromUser == null ? null : fromUser.getUserName();
    }

    public long getCreateTime() {
        return createTime;
    }

    /** 0 until the message has been sent. */
    public long getServerMessageId() {
        return serverMessageId;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendComplete = callback;
    }

    /** Called by the stand-in JMessageClient.sendMessage: going, then success or fail. */
    public void setSendState(MessageStatus status, int responseCode, String responseMessage) {
        this.status = status;
        if (status == MessageStatus.send_success) {
            synchronized (Message.class) {
                // Server ids here come from one process-wide counter starting at 1, taken when a
                // send succeeds; in the real SDK the server assigns them.
                serverMessageId = ++lastServerId;
            }
        }
        if (status != MessageStatus.send_going && onSendComplete != null) {
            onSendComplete.gotResult(responseCode, responseMessage);
        }
    }

    @Override
    public String toString() {
        return "Message{from=" + getFromID() + ", type=" + getContentType() + ", status=" + status
                + ", content=" + content + "}";
    }
}
