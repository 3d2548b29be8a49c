/*
 * Wraps a flag and a list of entries, each pairing a clerk name with a user id.
 */
package com.elsavia.module.bean;

import java.util.List;

public class SelgrovelistEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String clerkName;
        /**
         * select is the only settable field. It starts false and lets a list row track whether it
         * is selected without changing the data fields.
         */
        private boolean select;
        private String userId;

        public String getClerkName() {
            return clerkName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getUserId() {
            return userId;
        }
    }
}
