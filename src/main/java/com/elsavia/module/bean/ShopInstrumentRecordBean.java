/*
 * Wraps a flag, a message and a list of equipment records. Each record has a long creation time,
 * an equipment code and name, and an order number.
 */
package com.elsavia.module.bean;

import java.util.List;

public class ShopInstrumentRecordBean {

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

        /**
         * Stored as a long, so large values do not overflow. None of the four fields has a setter,
         * so each stays at its default unless set through reflection.
         */
        private long createTime;
        private String equipmentCode;
        private String equipmentName;
        private String orderNum;

        public long getCreateTime() {
            return createTime;
        }

        public String getEquipmentCode() {
            return equipmentCode;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public String getOrderNum() {
            return orderNum;
        }
    }
}
