/*
 * Holds a success flag and a list of entries, each giving one picturePath string; the fields are
 * read-only and default to null or false.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class MobanEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String picturePath;

        public String getPicturePath() {
            return picturePath;
        }
    }
}
