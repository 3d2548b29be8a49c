/*
 * Wraps a list of entries and a boolean flag, all read through getters only. Each entry holds
 * company name, share proportion, user name and role name as strings.
 */
package com.elsavia.module.bean;

import java.util.List;

public class RelativeManEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String companyName;
        /**
         * A proportion kept as a string, so it must be parsed before any arithmetic, and nothing
         * here fixes its scale.
         */
        private String shareProportion;
        private String userName;
        private String userRolename;

        public String getCompanyName() {
            return companyName;
        }

        public String getShareProportion() {
            return shareProportion;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserRolename() {
            return userRolename;
        }
    }
}
