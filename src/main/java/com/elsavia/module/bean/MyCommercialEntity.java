/*
 * Carries just a boolean flag and a message string, with getters only.
 */
package com.elsavia.module.bean;

public class MyCommercialEntity {

    private boolean flag;
    private String msg;

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
