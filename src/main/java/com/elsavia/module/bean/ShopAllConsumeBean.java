/*
 * Wraps a flag, a message and a list of usage records. Each record has an amount, a remark, a
 * count, a long time, a device code, a user name and an id.
 */
package com.elsavia.module.bean;

import java.util.List;

public class ShopAllConsumeBean {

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

        /**
         * howMuch and useCnt are Strings, so sums or comparisons need parsing first, and parsing
         * fails on non-numeric text.
         */
        private String howMuch;
        private String infoRemark;
        private String useCnt;
        /**
         * useDate is the only numeric field in a record, so ordering by time can use it directly
         * without parsing.
         */
        private long useDate;
        private String usedeviceCode;
        private String useuserName;
        private String useId;

        public String getHowMuch() {
            return howMuch;
        }

        public String getInfoRemark() {
            return infoRemark;
        }

        public String getUseCnt() {
            return useCnt;
        }

        public long getUseDate() {
            return useDate;
        }

        public String getUsedeviceCode() {
            return usedeviceCode;
        }

        public String getUseuserName() {
            return useuserName;
        }

        public String getUseId() {
            return useId;
        }
    }
}
