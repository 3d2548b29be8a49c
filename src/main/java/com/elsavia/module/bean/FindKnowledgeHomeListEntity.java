/*
 * A list of course items; each DataBean carries text fields plus two int counters, collectTime and
 * forwardTime, which alone have setters so they can be changed in place while the rest stays as
 * loaded.
 */
package com.elsavia.module.bean;

import java.util.List;

public class FindKnowledgeHomeListEntity {

    /**
     * No default list is set, so it stays null until filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int field: an absent value reads 0.
         */
        private int collectTime;
        private String companyName;
        private String courseDescription;
        private String courseId;
        private String courseTitle;
        private String coverIcon;
        private String createDate;
        private int forwardTime;

        public int getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(int collectTime) {
            this.collectTime = collectTime;
        }

        public String getCompanyName() {
            return companyName;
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

        public String getCreateDate() {
            return createDate;
        }

        public int getForwardTime() {
            return forwardTime;
        }

        public void setForwardTime(int forwardTime) {
            this.forwardTime = forwardTime;
        }
    }
}
