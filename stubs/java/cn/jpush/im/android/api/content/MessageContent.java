// Stand-in for the JMessage IM SDK (not served by any registry): a plain messaging service stand-in, only the members this app calls.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {

    public abstract ContentType getContentType();
}
