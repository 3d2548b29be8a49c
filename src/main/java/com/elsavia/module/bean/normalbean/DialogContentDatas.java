/*
 * Pairs a fixed time string with a gray flag that callers may toggle after construction.
 */
package com.elsavia.module.bean.normalbean;

public class DialogContentDatas {

    private boolean gray;
    private String time;

    public DialogContentDatas(String time, boolean gray) {
        this.time = time;
        this.gray = gray;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public String getTime() {
        return time;
    }
}
