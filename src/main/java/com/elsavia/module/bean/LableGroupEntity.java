/*
 * Holds a flag, a message and a single label DataBean with an id and a name, rather than a list.
 * getData returns null when nothing has been set.
 */
package com.elsavia.module.bean;

public class LableGroupEntity {

    private DataBean data;
    private boolean flag;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String lableId;
        private String lableName;

        public String getLableId() {
            return lableId;
        }

        public String getLableName() {
            return lableName;
        }
    }
}
