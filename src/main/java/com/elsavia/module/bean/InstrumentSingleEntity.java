/*
 * Wraps a flag and a list of DataBean rows, each giving a user name, a role name, and profit money
 * and ratio as text. There are no setters, so the fields stay null and false unless set by
 * reflection.
 */
package com.elsavia.module.bean;

import java.util.List;

public class InstrumentSingleEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String profitMoney;
        private String profitRatio;
        private String userName;
        private String userRolename;

        public String getProfitMoney() {
            return profitMoney;
        }

        public String getProfitRatio() {
            return profitRatio;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserRolename() {
            return userRolename;
        }
    }
}
