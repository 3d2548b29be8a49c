/*
 * Wraps a list of DataBean items and a boolean flag; each item holds seven strings, three of them
 * prices, exposed through getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class FindGoodsEntity {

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
         * The price fields are strings, so sorting or summing them needs parsing, and a null or
         * non-numeric value must be handled by the caller.
         */
        private String exclusivePrice;
        private String goldPrice;
        private String homeshopId;
        private String memberPrice;
        private String remary;
        private String shopName;
        private String url;

        public String getExclusivePrice() {
            return exclusivePrice;
        }

        public String getGoldPrice() {
            return goldPrice;
        }

        public String getHomeshopId() {
            return homeshopId;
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
