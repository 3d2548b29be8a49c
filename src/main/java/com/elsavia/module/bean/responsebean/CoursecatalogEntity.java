/*
 * Wraps a list of DataBean items and a boolean flag; each item holds four strings read through
 * getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class CoursecatalogEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String courseNumber;
        private String courseTitle;
        /**
         * Stored as a String, not a boolean, so callers compare its text rather than test it
         * directly.
         */
        private String isWrite;
        private String videoPath;

        public String getCourseNumber() {
            return courseNumber;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getIsWrite() {
            return isWrite;
        }

        public String getVideoPath() {
            return videoPath;
        }
    }
}
