/*
 * Response wrapper holding a success flag and a list of entries, each with a title and a creation
 * value stored as a long. There are no setters, so only reflection can fill these fields.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class AssetsListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private long createDate;
        private String newTitle;

        public long getCreateDate() {
            return createDate;
        }

        public String getNewTitle() {
            return newTitle;
        }
    }
}
