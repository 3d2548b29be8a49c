/*
 * Read-only holder of a flag and a list of usage records, each with two string counts and a
 * numeric creation date.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class UseRecordEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String consumeCount;
        /**
         * createDate is a long while both counts are strings, so only the date arrives numeric;
         * absent, it reads 0.
         */
        private long createDate;
        private String projectCount;

        public String getConsumeCount() {
            return consumeCount;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getProjectCount() {
            return projectCount;
        }
    }
}
