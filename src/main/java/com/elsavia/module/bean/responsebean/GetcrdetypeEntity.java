/*
 * Holds a flag and a list of Serializable card rows. Each row carries client and contact strings,
 * counts and prices as text, two long values, and an ArrayList of nested records. Each nested
 * record holds a client name and phone, a commercial name and a long date. The nested types are
 * static, so rows and records serialize without outer instances.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetcrdetypeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean implements Serializable {

        /**
         * Declared as ArrayList rather than List, so only an ArrayList or a subclass can be
         * stored, and the field is Serializable because ArrayList is. The getter hands out this
         * same list, so changes made by a caller affect the row.
         */
        private ArrayList<MyOppionmentGuestRecord> cardRelationsList;
        private String cardType;
        private String clientId;
        private String clientName;
        private String clientPhone;
        private String deviceName;
        private String orderMoney;
        private String phone;
        private long placeDate;
        private String projectCount;
        private String projectName;
        private String projectPrice;
        /**
         * Both long fields read 0 when absent and cannot be null.
         */
        private long vaildPeriod;

        public ArrayList<MyOppionmentGuestRecord> getCardRelationsList() {
            return cardRelationsList;
        }

        public String getCardType() {
            return cardType;
        }

        public String getClientId() {
            return clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getPhone() {
            return phone;
        }

        public long getPlaceDate() {
            return placeDate;
        }

        public String getProjectCount() {
            return projectCount;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectPrice() {
            return projectPrice;
        }

        public long getVaildPeriod() {
            return vaildPeriod;
        }

        /**
         * Record entries have only getters; their values cannot be changed through this class.
         */
        public static class MyOppionmentGuestRecord implements Serializable {

            private String clientName;
            private String clientPhone;
            private String commercialName;
            private long makeDate;

            public String getClientName() {
                return clientName;
            }

            public String getClientPhone() {
                return clientPhone;
            }

            public String getCommercialName() {
                return commercialName;
            }

            public long getMakeDate() {
                return makeDate;
            }
        }
    }
}
