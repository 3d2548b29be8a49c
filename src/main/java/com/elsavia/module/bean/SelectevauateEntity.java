/*
 * Wraps a flag and a list of evaluation records. Each record carries a creation time, text, a
 * picture value, a show marker, and the user's icon and name.
 */
package com.elsavia.module.bean;

import java.util.List;

public class SelectevauateEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        /**
         * Held as a long rather than an int, so values above 2,147,483,647 are kept without
         * overflow.
         */
        private long createDate;
        private String evaluateCountent;
        private String evaluatePicture;
        /**
         * isShow is a String, not a boolean, so callers must compare its text rather than test it
         * directly.
         */
        private String isShow;
        private String userIcon;
        private String userName;

        public long getCreateDate() {
            return createDate;
        }

        public String getEvaluateCountent() {
            return evaluateCountent;
        }

        public String getEvaluatePicture() {
            return evaluatePicture;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }
    }
}
