/*
 * Wraps an ArrayList of DataBean items and a boolean flag; each item holds eight strings and a
 * long createDate, all read through getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.ArrayList;

public class FindLessionEntity {

    private ArrayList<DataBean> data;
    private boolean flag;

    /**
     * Returns the stored ArrayList itself, null if never filled.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        /**
         * Keeps an underscore in its name and in its getter, getAuthor_icon, unlike the camel-case
         * fields around it.
         */
        private String author_icon;
        private String companyName;
        private String couresTime;
        private String courseDescription;
        private String courseId;
        private String courseTitle;
        private String coverIcon;
        /**
         * A long, so it reads as 0 when absent; couresTime and forwardTime beside it are strings
         * and need parsing for numeric use.
         */
        private long createDate;
        private String forwardTime;

        public String getAuthor_icon() {
            return author_icon;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCouresTime() {
            return couresTime;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public String getCourseId() {
            return courseId;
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

        public String getForwardTime() {
            return forwardTime;
        }
    }
}
