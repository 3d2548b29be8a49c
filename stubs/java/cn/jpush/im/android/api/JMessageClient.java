// Stand-in for the JMessage IM SDK (not served by any registry): a plain messaging service stand-in, only the members this app calls.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * No IM server is reached. Sign-in accepts any non-empty user name, conversations live in
 * memory, a sent message completes with code 0 on the main thread, and no incoming messages or
 * events are ever delivered to the registered receivers.
 */
public class JMessageClient {

    private static final int ERROR_NOT_LOGGED_IN = 1;
    private static final int ERROR_INVALID_USER = 2;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<Object> eventReceivers = new ArrayList<>();
    private static UserInfo myInfo;

    private JMessageClient() {
    }

    public static void init(Context context) {
    }

    public static void login(final String userName, String password, final BasicCallback callback) {
        final boolean ok = userName != null && userName.length() > 0;
        if (ok) {
            myInfo = new UserInfo(userName);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ok ? 0 : ERROR_INVALID_USER, ok ? "Success" : "invalid user name");
            }
        });
    }

    public static void logout() {
        myInfo = null;
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!eventReceivers.contains(receiver)) {
            eventReceivers.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        eventReceivers.remove(receiver);
    }

    /** Only marks the chat that is open; with no notifications here, nothing depends on it. */
    public static void enterSingleConversation(String userName, String appKey) {
    }

    public static void exitConversation() {
    }

    /** Null when no conversation with this user has been created. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return Conversation.find(userName, appKey);
    }

    /** Marks the message as going, then completes it on the main thread. */
    public static void sendMessage(final Message message) {
        message.setSendState(MessageStatus.send_going, 0, null);
        final boolean ok = myInfo != null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    message.setSendState(MessageStatus.send_success, 0, "Success");
                } else {
                    message.setSendState(MessageStatus.send_fail, ERROR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }
}
