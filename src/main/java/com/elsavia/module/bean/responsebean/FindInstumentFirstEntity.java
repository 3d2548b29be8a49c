/*
 * Wraps an ArrayList of DataBean items and a boolean flag; each item pairs two path strings,
 * imgPath and linkPath, read through getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.ArrayList;

public class FindInstumentFirstEntity {

    private ArrayList<DataBean> data;
    private boolean flag;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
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
