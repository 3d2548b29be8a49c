/*
 * Pairs a name string with an int id, set through the constructor or the setters; getToolName
 * returns "" when the stored name is null or empty, so callers never receive null.
 */
package com.elsavia.module.bean.responsebean;

import android.text.TextUtils;

public class HomeToolsBean {

    //名称
    private String toolName;
    //图标
    private int resId;

    public HomeToolsBean(String toolName, int resId) {
        this.toolName = toolName;
        this.resId = resId;
    }

    public String getToolName() {
        return TextUtils.isEmpty(toolName)?"":toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
