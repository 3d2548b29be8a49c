/*
 * Response wrapper with a flag, a message and a single device record rather than a list; the
 * record holds a company name, a device code and a device name.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;

public class BingInstrumentEntity {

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

    /**
     * Serializable with no declared serialVersionUID, so any change to its fields alters the
     * derived one. The outer wrapper is not Serializable.
     */
    public static class DataBean implements Serializable {

        private String companyName;
        private String deviceCode;
        private String deviceName;

        public String getCompanyName() {
            return companyName;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
