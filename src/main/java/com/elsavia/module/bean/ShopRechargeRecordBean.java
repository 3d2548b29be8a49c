/*
 * Wraps a flag, a message and a list of records, each with a long creation time, an amount string
 * and an order type string.
 */
package com.elsavia.module.bean;

import java.util.List;

public class ShopRechargeRecordBean {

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
         * money is text, so it must be parsed before any totals are computed; orderType is text as
         * well.
         */
        private String money;
        private String orderType;

        public long getCreateDate() {
            return createDate;
        }

        public String getMoney() {
            return money;
        }

        public String getOrderType() {
            return orderType;
        }
    }
}
