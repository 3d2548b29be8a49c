/*
 * Carries a flag and a list of photo rows, each with a long creation date, an id and a path.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetPhotoEntity {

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
         * Primitive, so a missing date reads as 0 and can never be null.
         */
        private long createDate;
        private String photoId;
        private String photoPath;

        public long getCreateDate() {
            return createDate;
        }

        public String getPhotoId() {
            return photoId;
        }

        public String getPhotoPath() {
            return photoPath;
        }
    }
}
