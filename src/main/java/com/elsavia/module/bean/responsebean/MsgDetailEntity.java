/*
 * Wraps a success flag and a single data object holding one contentDesc string; with getters only,
 * unfilled fields read as null or false.
 */
package com.elsavia.module.bean.responsebean;

public class MsgDetailEntity {

    private DataBean data;
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String contentDesc;

        public String getContentDesc() {
            return contentDesc;
        }
    }
}
