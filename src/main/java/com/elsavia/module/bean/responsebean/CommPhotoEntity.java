/*
 * Response wrapper with a success flag and a list of photo rows, each holding an image id and a
 * path. CommInPhotoEntity carries the same two fields, among others, on the request side.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class CommPhotoEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String imgId;
        private String path;

        public String getImgId() {
            return imgId;
        }

        public String getPath() {
            return path;
        }
    }
}
