// Stand-in for the JMessage IM SDK (not served by any registry): a plain messaging service stand-in, only the members this app calls.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single conversation of the signed-in user with one target, held in memory for the life of
 * the process, with its messages oldest first.
 */
public class Conversation {

    private static final Map<String, Conversation> conversations = new HashMap<>();

    private final String targetId;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(String targetId) {
        this.targetId = targetId;
    }

    private static String key(String userName, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        return (me == null ? "" : me.getUserName()) + "/" + userName + "/" + appKey;
    }

    /** Returns the existing conversation with this user, or makes it. */
    public static synchronized Conversation createSingleConversation(String userName, String appKey) {
        String key = key(userName, appKey);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(userName);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Used by the stand-in JMessageClient.getSingleConversation: null when never created. */
    public static synchronized Conversation find(String userName, String appKey) {
        return conversations.get(key(userName, appKey));
    }

    public String getTargetId() {
        return targetId;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** Adds a message from the signed-in user to this conversation; JMessageClient.sendMessage sends it. */
    public synchronized Message createSendMessage(MessageContent content) {
        Message message = new Message(content, JMessageClient.getMyInfo(), MessageDirect.send, MessageStatus.created);
        messages.add(message);
        return message;
    }
}
