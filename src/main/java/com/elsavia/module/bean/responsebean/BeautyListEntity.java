/*
 * Response wrapper with a success flag and a list of course rows, each with a title, a sketch, a
 * content description and a long creation value. All fields are private with getters only, so only
 * reflection can populate them.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class BeautyListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String contentDesc;
        private String courseSketch;
        private String courseTitle;
        /**
         * A primitive long, so a missing value reads as 0.
         */
        private long createDate;

        public String getContentDesc() {
            return contentDesc;
        }

        public String getCourseSketch() {
            return courseSketch;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
