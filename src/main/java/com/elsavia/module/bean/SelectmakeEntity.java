/*
 * Wraps a flag and a list of records. Each record holds a client name, address and phone, a deal
 * amount, several ids and labels, two long time values and a state.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

public class SelectmakeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Only the row type is Serializable. A single row can therefore go through Java serialization
     * on its own, while the wrapper cannot.
     */
    public static class DataBean implements Serializable {

        private String clientAdd;
        private String clientName;
        private String clientPhone;
        /**
         * dealMoney is text, so any arithmetic needs parsing first, and parsing fails on a
         * non-numeric value.
         */
        private String dealMoney;
        private String makeId;
        private String makeTeachername;
        private String makeType;
        /**
         * Both time values are longs, and nothing here checks that the stop value comes after the
         * start value.
         */
        private long makestateDate;
        private long makestopDate;
        private String markProject;
        private String payType;
        private String roomNumber;
        private String state;

        public String getClientAdd() {
            return clientAdd;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public String getMakeId() {
            return makeId;
        }

        public String getMakeTeachername() {
            return makeTeachername;
        }

        public String getMakeType() {
            return makeType;
        }

        public long getMakestateDate() {
            return makestateDate;
        }

        public long getMakestopDate() {
            return makestopDate;
        }

        public String getMarkProject() {
            return markProject;
        }

        public String getPayType() {
            return payType;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public String getState() {
            return state;
        }
    }
}
