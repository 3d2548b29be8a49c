/*
 * Wraps a list of equipment entries with a boolean flag, exposed through getters only. Each
 * DataBean carries an equipment code and name, a company name and a long creation time. With no
 * setters, data stays null and flag stays false unless set by reflection.
 */
package com.elsavia.module.bean;

import java.util.List;

public class InstrumentListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private long createTime;
        private String equipmentCode;
        private String equipmentName;
        private String ordercompanyName;

        public long getCreateTime() {
            return createTime;
        }

        public String getEquipmentCode() {
            return equipmentCode;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public String getOrdercompanyName() {
            return ordercompanyName;
        }
    }
}
