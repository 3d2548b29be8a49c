/*
 * Holds a flag and a list of address entries, each with addressid, detaddress, gonsignee, phone,
 * region, state and userId. The outer wrapper is read-only through getters. Each DataBean has a
 * getter and a setter per field, so an entry can be edited after it is loaded.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

public class LocationListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Implements Serializable and holds only Strings, so one address entry can be written with
     * Java serialization on its own. The outer LocationListEntity does not implement it.
     */
    public static class DataBean implements Serializable {

        private String addressid;
        private String detaddress;
        private String gonsignee;
        private String phone;
        private String region;
        private String state;
        private String userId;

        public String getAddressid() {
            return addressid;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public String getDetaddress() {
            return detaddress;
        }

        public void setDetaddress(String detaddress) {
            this.detaddress = detaddress;
        }

        public String getGonsignee() {
            return gonsignee;
        }

        public void setGonsignee(String gonsignee) {
            this.gonsignee = gonsignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
