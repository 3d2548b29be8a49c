/*
 * Read-only response of a flag and a list of withdrawal-style records, each with account name,
 * bank number, bank, amounts, state and dates.
 */
package com.elsavia.module.bean;

import java.util.List;

public class selectcmpapplyEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String accountName;
        private String bankNum;
        private String cmmsAmt;
        /**
         * createDate is a long but payDate a String, so the two dates need different handling.
         */
        private long createDate;
        private String payDate;
        private String state;
        /**
         * submitMoney is a double while cmmsAmt is a String, so only the submitted amount is
         * numeric as received.
         */
        private double submitMoney;
        private String theBank;

        public String getAccountName() {
            return accountName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getCmmsAmt() {
            return cmmsAmt;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getState() {
            return state;
        }

        public double getSubmitMoney() {
            return submitMoney;
        }

        public String getTheBank() {
            return theBank;
        }
    }
}
