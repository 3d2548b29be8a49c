/*
 * Reads a reply whose payload is a single String, alongside a success flag and a message.
 */
package com.elsavia.module.bean;

public class WxBingEntity {

    private String data;
    private boolean flag;
    private String msg;

    public String getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
