/*
 * Holds a response made of a boolean flag and a list of records. Each record carries two long
 * values, several strings and a list of objects that hold one path string. The outer class has
 * only getters, so data and flag stay null and false unless written from outside its own methods.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetCommallEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean implements Serializable {

        private long allDate;
        private String allRecord;
        private long createDate;
        /**
         * Its elements are Serializable, so a DataBean serializes fully only if the runtime list
         * object is Serializable too.
         */
        private List<ImgArrayBean> imgArray;
        private String projectId;
        private String projectName;

        public long getAllDate() {
            return allDate;
        }

        public String getAllRecord() {
            return allRecord;
        }

        public long getCreateDate() {
            return createDate;
        }

        public List<ImgArrayBean> getImgArray() {
            return imgArray;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public static class ImgArrayBean implements Serializable {

            private String path;

            public String getPath() {
                return path;
            }

            /**
             * Stores the given reference as is; null is accepted.
             */
            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
