// Stand-in for the JMessage IM SDK (not served by any registry): a plain messaging service stand-in, only the members this app calls.
package cn.jpush.im.api;

public abstract class BasicCallback {

    /** responseCode 0 means success. */
    public abstract void gotResult(int responseCode, String responseMessage);
}
