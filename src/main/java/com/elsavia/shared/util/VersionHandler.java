/*
 * An abstract Handler that turns version-check result codes into callbacks. The constructor puts
 * the optional StateView into its loading state, and every message received switches it back to
 * content. Subclasses decide what an update, a forced last-version update, or no update means.
 */
package com.elsavia.shared.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.elsavia.module.bean.VersionEntity;
import com.elsavia.shared.widget.StateView;

public abstract class VersionHandler extends Handler {

    private final static String TAG = "VersionHandler";
    private final Activity mActivity;
    private StateView mStateView;

    /**
     * Uses Handler's default constructor, so it must be created on a thread that has a Looper, and
     * its messages are handled on that thread.
     */
    public VersionHandler(Activity activity, StateView mStateView) {
        mActivity = activity;
        this.mStateView = mStateView;
        if (mStateView != null) {
            mStateView.showLoading();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (mStateView != null) {
            mStateView.showContent();
        }
        // 200 calls needUpdateYes and 300 calls lastforce, each with a VersionEntity.DataBean
        // expected in msg.obj. 100 calls noNeedUpdate. Any other code only restores the content
        // view.
        switch (msg.what) {
            case 200:
                VersionEntity.DataBean v = (VersionEntity.DataBean) msg.obj;
                needUpdateYes(v);
                break;
            case 100:
                noNeedUpdate();
                LogUtil.d(TAG, "No need Cilent");
                break;
            case 300:
                VersionEntity.DataBean last = (VersionEntity.DataBean) msg.obj;
                lastforce( last);
                break;
        }
    }


    /**
     * 需要升级
     */
    public abstract void needUpdateYes(VersionEntity.DataBean info);

    /**
     * 升级到最后版本
     */
    public abstract void lastforce(VersionEntity.DataBean info);

    /**
     * 不需要升级
     */
    public abstract void noNeedUpdate();

}
