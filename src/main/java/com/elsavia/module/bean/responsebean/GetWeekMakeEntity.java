/*
 * Holds a flag and a list of rows, each with an id string and two long values.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetWeekMakeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String makeTeacherid;
        /**
         * Both values are primitives that read 0 when absent; nothing here checks that the second
         * is not below the first.
         */
        private long makestateDate;
        private long makestopDate;

        public String getMakeTeacherid() {
            return makeTeacherid;
        }

        public long getMakestateDate() {
            return makestateDate;
        }

        public long getMakestopDate() {
            return makestopDate;
        }
    }
}
