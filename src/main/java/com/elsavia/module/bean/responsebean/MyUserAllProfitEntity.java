/*
 * Wraps a success flag and one data object with four money totals named countmoney, daymoney,
 * moonmoney and yearmoney.
 */
package com.elsavia.module.bean.responsebean;

public class MyUserAllProfitEntity {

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
         * All four totals are Strings, so callers must parse them before doing arithmetic, and a
         * null or non-numeric value makes that parse fail.
         */
        private String countmoney;
        private String daymoney;
        private String moonmoney;
        private String yearmoney;

        public String getCountmoney() {
            return countmoney;
        }

        public String getDaymoney() {
            return daymoney;
        }

        public String getMoonmoney() {
            return moonmoney;
        }

        public String getYearmoney() {
            return yearmoney;
        }
    }
}
