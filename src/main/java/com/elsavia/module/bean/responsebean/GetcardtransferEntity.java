/*
 * Carries a flag and a list of read-only rows. Each row holds an order id and number, a state, a
 * name, reception contact strings, a long creation date and a field named orC.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetcardtransferEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String cardOrderId;
        /**
         * Primitive long: absent means 0, never null.
         */
        private long createDate;
        private String orC;
        private String orderNumber;
        /**
         * orderState is a String, so state checks must compare text with equals.
         */
        private String orderState;
        private String projectName;
        /**
         * Contact fields are plain strings with no format check here.
         */
        private String receptionName;
        private String receptionPhone;

        public String getCardOrderId() {
            return cardOrderId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getOrC() {
            return orC;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getReceptionName() {
            return receptionName;
        }

        public String getReceptionPhone() {
            return receptionPhone;
        }
    }
}
