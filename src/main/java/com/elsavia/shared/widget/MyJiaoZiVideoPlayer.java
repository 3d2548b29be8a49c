/*
 * Extends the JiaoZi standard video player so that every click it handles also notifies an
 * optional listener and writes an info log.
 */
package com.elsavia.shared.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.elsavia.shared.util.LogUtil;

public class MyJiaoZiVideoPlayer extends JZVideoPlayerStandard {
    private mStartVidioListener listener;

    public void setStartVidioListener(mStartVidioListener listener) {
        this.listener = listener;
    }

    public MyJiaoZiVideoPlayer(Context context) {
        super(context);
    }

    public MyJiaoZiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // The player's own click handling runs first, so the listener sees the state after it.
        super.onClick(v);
        if (listener != null) {
            listener.click();
        }
        LogUtil.i("body", "MyJiaoZiVideoPlayer");
    }

    /**
     * Notified after each click the player handles.
     */
    public interface mStartVidioListener {
        void click();
    }
}
