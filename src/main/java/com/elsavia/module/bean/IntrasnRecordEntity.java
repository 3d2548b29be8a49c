/*
 * Wraps a flag and a list of DataBean records for devices. Each record has a device code and name,
 * a record type, a company, a reception name and phone, a user phone and a long creation date. All
 * access is through getters, so until the fields are set by reflection, data is null, flag is
 * false and createDate is 0.
 */
package com.elsavia.module.bean;

import java.util.List;

public class IntrasnRecordEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String companyName;
        private long createDate;
        private String deviceCode;
        private String deviceName;
        private String receptionName;
        private String receptionPhone;
        private String recordType;
        private String userPhone;

        public String getCompanyName() {
            return companyName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getReceptionName() {
            return receptionName;
        }

        public String getReceptionPhone() {
            return receptionPhone;
        }

        public String getRecordType() {
            return recordType;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }
}
