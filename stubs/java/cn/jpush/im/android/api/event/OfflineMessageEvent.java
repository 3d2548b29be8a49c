// Stand-in for the JMessage IM SDK (not served by any registry): a plain messaging service stand-in, only the members this app calls.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

import java.util.List;

/** Messages received while offline; the stand-in never receives any. */
public class OfflineMessageEvent {

    private final List<Message> offlineMessages;

    public OfflineMessageEvent(List<Message> offlineMessages) {
        this.offlineMessages = offlineMessages;
    }

    public List<Message> getOfflineMessageList() {
        return offlineMessages;
    }
}
