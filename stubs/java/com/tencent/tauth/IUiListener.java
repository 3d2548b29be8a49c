// Stand-in for the QQ open SDK (not served by any registry): a plain sign-in/social service stand-in, only the members this app calls.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
