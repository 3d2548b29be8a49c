/*
 * Wraps a list of DataBean items and a boolean flag; each item is a record of mostly string
 * fields, with three long fields and one boolean select. Only addUserid, addUsername and select
 * can be changed after loading, through setters. Every other field is read-only through this API.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class CustomerFileListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Implements Serializable while the wrapper does not, so one item can be serialized alone. No
     * serialVersionUID is declared, so the JVM computes one from the fields, and changes to them
     * alter it.
     */
    public static class DataBean implements Serializable {

        private String addUserid;
        private String addUsername;
        private String allRecord;
        private String allcreateDate;
        private String clientAdd;
        private String clientCntbaby;
        /**
         * Typed as long, so an absent value reads as 0, and callers cannot tell that apart from a
         * real 0.
         */
        private long clientDay;
        private String clientFamily;
        private String clientFreedom;
        private String clientIcon;
        private String clientId;
        private String clientLike;
        /**
         * Also a long rather than a string or boolean, so it reads as 0 when the source leaves it
         * out.
         */
        private long clientMarried;
        private String clientName;
        private String clientOccupation;
        private String clientPhone;
        private long createDate;
        private String lableId;
        private String lableName;
        private String remark;
        /**
         * setSelect writes it in place on the shared item; it starts as false when the source
         * omits it.
         */
        private boolean select;
        private String sex;

        public String getAddUserid() {
            return addUserid;
        }

        /**
         * Overwrites the value on this item with no null check, so passing null clears it.
         */
        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public String getAddUsername() {
            return addUsername;
        }

        public void setAddUsername(String addUsername) {
            this.addUsername = addUsername;
        }

        public String getAllRecord() {
            return allRecord;
        }

        public String getAllcreateDate() {
            return allcreateDate;
        }

        public String getClientAdd() {
            return clientAdd;
        }

        public String getClientCntbaby() {
            return clientCntbaby;
        }

        public long getClientDay() {
            return clientDay;
        }

        public String getClientFamily() {
            return clientFamily;
        }

        public String getClientFreedom() {
            return clientFreedom;
        }

        public String getClientIcon() {
            return clientIcon;
        }

        public String getClientId() {
            return clientId;
        }

        public String getClientLike() {
            return clientLike;
        }

        public long getClientMarried() {
            return clientMarried;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientOccupation() {
            return clientOccupation;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getLableId() {
            return lableId;
        }

        public String getLableName() {
            return lableName;
        }

        public String getRemark() {
            return remark;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getSex() {
            return sex;
        }
    }
}
