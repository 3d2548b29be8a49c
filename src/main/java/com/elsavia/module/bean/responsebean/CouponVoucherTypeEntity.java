/*
 * Wraps a list of DataBean items and a boolean flag. Each item carries six string fields plus a
 * receive boolean, which is the only field with a setter and so the only one callers can change
 * after loading.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class CouponVoucherTypeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String couponDescription;
        private String couponId;
        private String couponMoney;
        private String couponName;
        private String couponUrl;
        /**
         * A primitive boolean, so it is false rather than null when the source leaves it out;
         * setReceive overwrites it in place on the shared item.
         */
        private boolean receive;
        private String sumCount;

        public String getCouponDescription() {
            return couponDescription;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponUrl() {
            return couponUrl;
        }

        public boolean isReceive() {
            return receive;
        }

        public void setReceive(boolean receive) {
            this.receive = receive;
        }

        public String getSumCount() {
            return sumCount;
        }
    }
}
