/*
 * A list reply of information entries: each DataBean holds an id, a source, two icon fields, a
 * title and a creation date, all as text and readable only through getters.
 */
package com.elsavia.module.bean;

import java.util.List;

public class FindInformationHomeListEntity {

    /**
     * No default list is set, so it stays null until something fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String blogId;
        private String blogSource;
        private String companyuserIcon;
        private String courseTitle;
        private String coverIcon;
        private String createDate;

        public String getBlogId() {
            return blogId;
        }

        public String getBlogSource() {
            return blogSource;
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

        public String getCreateDate() {
            return createDate;
        }
    }
}
