/*
 * Wraps one usage record with a boolean flag and a message string. The wrapper and the record both
 * implement Serializable, so the whole response can be written as one object graph. The record
 * holds device name, key, amount and time, all strings read through getters.
 */
package com.elsavia.module.bean;

import java.io.Serializable;

public class OffLineUseDetailEntity implements Serializable {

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

    public static class DataBean implements Serializable {

        private String deviceName;
        private String key;
        private String useMoney;
        private String useTime;

        public String getDeviceName() {
            return deviceName;
        }

        public String getKey() {
            return key;
        }

        public String getUseMoney() {
            return useMoney;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
