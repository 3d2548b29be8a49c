/*
 * Holds a flag and a list of label rows, each with an id, a name and a sumnumber count kept as
 * text. The getters return the stored values, and data is null until set.
 */
package com.elsavia.module.bean;

import java.util.List;

public class LableEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String lableId;
        private String lableName;
        private String sumnumber;

        public String getLableId() {
            return lableId;
        }

        public String getLableName() {
            return lableName;
        }

        public String getSumnumber() {
            return sumnumber;
        }
    }
}
