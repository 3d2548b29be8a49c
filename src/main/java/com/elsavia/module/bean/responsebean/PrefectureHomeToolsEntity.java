/*
 * Holds a success flag and a list of entries, each with an id, a title, a description, a cover
 * icon and a type name, all Strings exposed through getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class PrefectureHomeToolsEntity {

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
         * No setters exist, so these values never change after filling and read as null when they
         * are absent from the source.
         */
        private String courseDescription;
        private String courseId;
        private String courseTitle;
        private String coverIcon;
        private String typeName;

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

        public String getTypeName() {
            return typeName;
        }
    }
}
