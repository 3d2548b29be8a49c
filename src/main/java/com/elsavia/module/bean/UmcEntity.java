/*
 * Wraps a flag and one data object holding a single sumMuch string.
 */
package com.elsavia.module.bean;

public class UmcEntity {

    private DataBean data;
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        /**
         * This is a String, so it must be parsed before any arithmetic.
         */
        private String sumMuch;

        public String getSumMuch() {
            return sumMuch;
        }
    }
}
