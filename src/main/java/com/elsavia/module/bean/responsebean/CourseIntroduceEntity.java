/*
 * Wraps a list of DataBean items and a boolean flag; each item mixes strings with an int
 * collectTime and a long createDate. collectTime is the only item field with a setter, so it is
 * the only value callers can change on a loaded item.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class CourseIntroduceEntity {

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
         * An int, so it defaults to 0 when never set; setCollectTime replaces it with no range
         * check, so negative values are kept as given.
         */
        private int collectTime;
        private String couresTime;
        private String courseDescription;
        private String courseId;
        private String courseTitle;
        private String coverIcon;
        /**
         * Held as a long rather than a string, so it reads as 0 when absent.
         */
        private long createDate;
        private String forwardTime;
        private String typeName;

        public int getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(int collectTime) {
            this.collectTime = collectTime;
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

        public String getTypeName() {
            return typeName;
        }
    }
}
