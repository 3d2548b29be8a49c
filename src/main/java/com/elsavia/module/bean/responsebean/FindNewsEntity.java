/*
 * Wraps a list of DataBean items and a boolean flag; each item holds seven strings and a long
 * createDate, read through getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class FindNewsEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String blogId;
        private String companyName;
        private String companyuserIcon;
        private String courseTitle;
        private String coverIcon;
        /**
         * A long that reads as 0 when the source leaves it out.
         */
        private long createDate;
        /**
         * flowNumber and shareNumber are strings, so numeric ordering or adding needs parsing
         * first, with null handled by the caller.
         */
        private String flowNumber;
        private String shareNumber;

        public String getBlogId() {
            return blogId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyuserIcon() {
            return companyuserIcon;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCoverIcon() {
            return coverIcon;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getFlowNumber() {
            return flowNumber;
        }

        public String getShareNumber() {
            return shareNumber;
        }
    }
}
