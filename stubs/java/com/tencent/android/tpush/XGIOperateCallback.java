// Stand-in for the XG (Tencent) push SDK (not served by any registry): a plain push service stand-in, only the members this app calls.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
