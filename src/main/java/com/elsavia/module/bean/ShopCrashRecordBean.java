/*
 * Wraps a flag, a message and a list of records, each with a long creation time, an amount string
 * and a remark.
 */
package com.elsavia.module.bean;

import java.util.List;

public class ShopCrashRecordBean {

    private List<DataBean> data;
    private boolean flag;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private long createDate;
        /**
         * The amount is text and must be converted before arithmetic; a blank or non-numeric value
         * makes that conversion fail.
         */
        private String rembMoney;
        private String rembRemark;

        public long getCreateDate() {
            return createDate;
        }

        public String getRembMoney() {
            return rembMoney;
        }

        public String getRembRemark() {
            return rembRemark;
        }
    }
}
