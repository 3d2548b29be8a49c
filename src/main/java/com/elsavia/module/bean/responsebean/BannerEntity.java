/*
 * Response wrapper with a flag, a message and a list of banner rows, each pairing an image path
 * with a link path. All fields are read-only from outside and can only be set by reflection.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class BannerEntity {

    private List<DataBean> data;
    private boolean flag;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String imgPath;
        private String linkPath;

        public String getImgPath() {
            return imgPath;
        }

        public String getLinkPath() {
            return linkPath;
        }
    }
}
