/*
 * Wraps a list of records and a boolean flag, read through getters only.
 */
package com.elsavia.module.bean;

import java.util.List;

public class RecordEntity {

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
         * A raw long, 0 when unset. makeMoney beside it is a string that needs parsing before any
         * sum.
         */
        private long makeDate;
        private String makeMoney;
        private String makeName;
        private String makePhone;
        /**
         * Kept as text, so type checks compare strings.
         */
        private String paymentType;

        public long getMakeDate() {
            return makeDate;
        }

        public String getMakeMoney() {
            return makeMoney;
        }

        public String getMakeName() {
            return makeName;
        }

        public String getMakePhone() {
            return makePhone;
        }

        public String getPaymentType() {
            return paymentType;
        }
    }
}
