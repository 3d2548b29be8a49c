/*
 * Read-only holder of one DataBean with four account figures: card projects, coupons, earnings and
 * money.
 */
package com.elsavia.module.bean.responsebean;

public class UserPropertyEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cardProject;
        private String coupon;
        private String earnings;
        /**
         * All four figures are strings, so totals need parsing.
         */
        private String money;

        public String getCardProject() {
            return cardProject;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getEarnings() {
            return earnings;
        }

        public String getMoney() {
            return money;
        }
    }
}
