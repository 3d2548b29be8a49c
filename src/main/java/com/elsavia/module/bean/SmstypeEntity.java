/*
 * Wraps a flag and a list of entries, each holding one smsDesc string.
 */
package com.elsavia.module.bean;

import java.util.List;

public class SmstypeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        /**
         * Without a setter, this stays null unless set through reflection.
         */
        private String smsDesc;

        public String getSmsDesc() {
            return smsDesc;
        }
    }
}
