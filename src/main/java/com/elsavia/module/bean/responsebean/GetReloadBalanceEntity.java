/*
 * Holds a flag, a message and a single object carrying a nullable balance.
 */
package com.elsavia.module.bean.responsebean;

public class GetReloadBalanceEntity {

    private DataBean data;
    private boolean flag;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * Boxed, so null means no value; unboxing it throws NullPointerException.
         */
        private Double surplusMoney;

        public Double getSurplusMoney() {
            return surplusMoney;
        }
    }
}
