/*
 * Wraps a list of member entries and a boolean flag, all read through getters only. Each entry
 * holds ids, phone, names and role values as strings, plus userShareMoney as a double.
 */
package com.elsavia.module.bean;

import java.util.List;

public class MyTeamUserEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String companyId;
        private String phone;
        private String realName;
        private String userId;
        private String userRoleid;
        private String userRolename;
        /**
         * The only numeric field. It reads 0.0 when unset, the same as a real zero amount.
         */
        private double userShareMoney;
        /**
         * Held as a string, so it must be parsed before any arithmetic.
         */
        private String userStoreNumber;

        public String getCompanyId() {
            return companyId;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserRoleid() {
            return userRoleid;
        }

        public String getUserRolename() {
            return userRolename;
        }

        public double getUserShareMoney() {
            return userShareMoney;
        }

        public String getUserStoreNumber() {
            return userStoreNumber;
        }
    }
}
