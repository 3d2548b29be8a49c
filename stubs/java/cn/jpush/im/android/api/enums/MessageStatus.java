// Stand-in for the JMessage IM SDK (not served by any registry): a plain messaging service stand-in, only the members this app calls.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_going, receive_success, receive_fail
}
