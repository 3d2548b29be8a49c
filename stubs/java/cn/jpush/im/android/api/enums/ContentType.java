// Stand-in for the JMessage IM SDK (not served by any registry): a plain messaging service stand-in, only the members this app calls.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, custom, unknown
}
