/*
 * Wraps a list of entries and a boolean flag, all exposed through getters only. Each entry has a
 * long creation value and four strings.
 */
package com.elsavia.module.bean;

import java.util.List;

public class MsgBackProfitEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        /**
         * Kept as a long, while rembMoney is a string that needs parsing before any arithmetic.
         */
        private long createDate;
        private String isSuccess;
        private String rembMoney;
        private String rembRemark;
        private String rembType;

        public long getCreateDate() {
            return createDate;
        }

        public String getIsSuccess() {
            return isSuccess;
        }

        public String getRembMoney() {
            return rembMoney;
        }

        public String getRembRemark() {
            return rembRemark;
        }

        public String getRembType() {
            return rembType;
        }
    }
}
