/*
 * Holds a response whose single data object wraps an ArrayList of course entries, each with ids,
 * titles, a description, icons, a company name, time strings and a long create date. Fields are
 * only read through getters, so unfilled references stay null and the flag stays false.
 */
package com.elsavia.module.bean.responsebean;

import java.util.ArrayList;

public class HomeLessionEntity {

    private DataBean data;
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        /**
         * Declared as ArrayList rather than List, and getCourse returns this field itself, so any
         * change a caller makes to the returned list shows in this object.
         */
        private ArrayList<CourseBean> course;

        public ArrayList<CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean {

            private String author_icon;
            private String collectTime;
            private String companyName;
            private String courseDescription;
            private String courseId;
            private String courseTitle;
            private String coverIcon;
            /**
             * A primitive long, so an absent date reads as 0, not null.
             */
            private long createDate;
            private String forwardTime;

            public String getAuthor_icon() {
                return author_icon;
            }

            public String getCollectTime() {
                return collectTime;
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

            public long getCreateDate() {
                return createDate;
            }

            public String getForwardTime() {
                return forwardTime;
            }
        }
    }
}
