/*
 * Wraps an ArrayList of DataBean items and a boolean flag; each item is a read-only record of ten
 * strings, four of them prices.
 */
package com.elsavia.module.bean.responsebean;

import java.util.ArrayList;

public class FindInstrumentThirdEntity {

    private ArrayList<DataBean> data;
    private boolean flag;

    /**
     * Returns the ArrayList itself rather than a copy, so callers may add or remove items, and the
     * change is seen by every holder of this entity.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String brandsId;
        private String brandsName;
        /**
         * The prices are kept as strings, so numeric use needs parsing, with null handled by the
         * caller.
         */
        private String exclusivePrice;
        private String goldPrice;
        private String homeshopId;
        private String marketPrice;
        private String memberPrice;
        private String remary;
        private String shopName;
        private String url;

        public String getBrandsId() {
            return brandsId;
        }

        public String getBrandsName() {
            return brandsName;
        }

        public String getExclusivePrice() {
            return exclusivePrice;
        }

        public String getGoldPrice() {
            return goldPrice;
        }

        public String getHomeshopId() {
            return homeshopId;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getRemary() {
            return remary;
        }

        public String getShopName() {
            return shopName;
        }

        public String getUrl() {
            return url;
        }
    }
}
