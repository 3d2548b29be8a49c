/*
 * Holds a login response: a success flag, a message string and a list of entries that each carry
 * one tokenCode, all read through getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class LoginEntity {

    private List<DataBean> data;
    private boolean flag;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String tokenCode;

        public String getTokenCode() {
            return tokenCode;
        }
    }
}
