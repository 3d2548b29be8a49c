/*
 * Holds a flag, a message and one object pairing a code string with a name string.
 */
package com.elsavia.module.bean.responsebean;

public class GetdeviceCodekeyEntity {

    private DataBean data;
    private boolean flag;
    private String msg;

    /**
     * A single object rather than a list; it is null until assigned, so check it before reading
     * its fields.
     */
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

        private String deviceCode;
        private String deviceName;

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
