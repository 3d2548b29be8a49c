/*
 * Wraps a list of DataBean items and a boolean flag; each item holds eight strings and one int,
 * all read through getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class FindInstrumentEntity {

    private List<DataBean> data;
    private boolean flag;

    /**
     * Returns the stored list itself, null if never filled, so callers should check for null
     * before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String advertisingDesc;
        private String advertisingIcon;
        private String advertisingName;
        /**
         * The only numeric field in the item: an int that reads as 0 when absent. marketPrice
         * stays a string and must be parsed before numeric use.
         */
        private int groupNumber;
        private String homeshopId;
        private String marketPrice;
        private String shopDesc;
        private String shopName;
        private String shopReferrer;

        public String getAdvertisingDesc() {
            return advertisingDesc;
        }

        public String getAdvertisingIcon() {
            return advertisingIcon;
        }

        public String getAdvertisingName() {
            return advertisingName;
        }

        public int getGroupNumber() {
            return groupNumber;
        }

        public String getHomeshopId() {
            return homeshopId;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopReferrer() {
            return shopReferrer;
        }
    }
}
