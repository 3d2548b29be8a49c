/*
 * Carries a flag and a list of order rows. Each row holds card, commercial and user ids, a phone,
 * a project name, several counts and money as text, and a long placement date.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetcrdeorderEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String cardCode;
        private String commercialCode;
        /**
         * The counts are strings, so any arithmetic between them needs parsing:
         * Integer.parseInt("5") - Integer.parseInt("2") gives 3, while null or non-numeric text
         * throws NumberFormatException.
         */
        private String consumeCount;
        private String orderCount;
        /**
         * Money is text too and is null unless set.
         */
        private String orderMoney;
        private String phone;
        /**
         * The only date field; a primitive long that reads 0 when unset.
         */
        private long placeDate;
        private String projectCount;
        private String projectName;
        private String userId;
        private String userName;

        public String getCardCode() {
            return cardCode;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public String getConsumeCount() {
            return consumeCount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getPhone() {
            return phone;
        }

        public long getPlaceDate() {
            return placeDate;
        }

        public String getProjectCount() {
            return projectCount;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
