/*
 * Wraps a flat list of entries and a boolean flag. Each entry carries a long createDate and four
 * strings, all readable only through getters.
 */
package com.elsavia.module.bean;

import java.util.List;

public class MsgNoticeCashRentEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String contType;
        private long createDate;
        /**
         * isNew is text, so any check on it is a string comparison.
         */
        private String isNew;
        private String newTitle;
        private String newsCont;

        public String getContType() {
            return contType;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getNewTitle() {
            return newTitle;
        }

        public String getNewsCont() {
            return newsCont;
        }
    }
}
