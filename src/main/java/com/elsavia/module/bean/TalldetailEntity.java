/*
 * Wraps a flag and a list of records. Each record has an id, an inviter name, an isAdd marker, a
 * long date, an amount, a name, a phone, a payment type and a type name.
 */
package com.elsavia.module.bean;

import java.util.List;

public class TalldetailEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String acitvityMakeId;
        private String inviteUsername;
        /**
         * isAdd is the only settable field, so a row's value can be changed in place. Because it
         * is a String, its states are text values rather than booleans.
         */
        private String isAdd;
        private long makeDate;
        /**
         * makeMoney is text, so totals need parsing, and parsing fails on non-numeric values.
         */
        private String makeMoney;
        private String makeName;
        private String makePhone;
        private String paymentType;
        private String typeName;

        public String getAcitvityMakeId() {
            return acitvityMakeId;
        }

        public String getInviteUsername() {
            return inviteUsername;
        }

        public String getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(String isAdd) {
            this.isAdd = isAdd;
        }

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

        public String getTypeName() {
            return typeName;
        }
    }
}
