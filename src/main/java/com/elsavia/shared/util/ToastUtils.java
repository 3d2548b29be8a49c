package com.elsavia.shared.util;

/**
 * Older name for the same messages as ToastUtil.
 */
public class ToastUtils {

    public static void onInfoShowToast(String msg) {
        ToastUtil.error(msg);
    }

    public static void onSuccessShowToast(String msg) {
        ToastUtil.success(msg);
    }
}
