/*
 * Callback reporting a loaded image's height with its URL, or a failure.
 */
package com.elsavia.shared.callback;

public interface ImageCallBack {
    void hight(int height, String url);
    void loadFailure();
 }
