/*
 * Wraps a list of detail entries and a boolean flag, all read through getters only. Each entry
 * holds eight strings such as commercialId, commName and personName.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper does not implement Serializable, so it cannot be written with ObjectOutputStream,
 * while each DataBean can.
 */
public class MyTeamDetailListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * All eight fields are strings, which keeps each entry serializable without extra work.
     */
    public static class DataBean implements Serializable {

        private String addUserid;
        private String commAdd;
        private String commIcon;
        private String commName;
        private String commPhone;
        private String commercialCode;
        private String commercialId;
        private String personName;

        public String getAddUserid() {
            return addUserid;
        }

        public String getCommAdd() {
            return commAdd;
        }

        public String getCommIcon() {
            return commIcon;
        }

        public String getCommName() {
            return commName;
        }

        public String getCommPhone() {
            return commPhone;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public String getCommercialId() {
            return commercialId;
        }

        public String getPersonName() {
            return personName;
        }
    }
}
