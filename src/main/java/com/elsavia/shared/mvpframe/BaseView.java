/*
 * View callbacks for request start, request end, an error message and missing network.
 */
package com.elsavia.shared.mvpframe;

public interface BaseView {

    void onRequestStart(String msg);

    void onRequestEnd();

    void onRequestError(String msg);

    void onInternetError();
}
