/*
 * Wraps a flag and a list of product rows. Each row holds shop and merchant names, an id, a market
 * price, a sold count, a remark, a url and a nested list of price models.
 */
package com.elsavia.module.bean;

import java.util.List;

public class ShopTugEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String commercialName;
        private String homeshopId;
        /**
         * All prices, here and in the models, are Strings. Compared as text, "9.5" sorts after
         * "10", so parse them before comparing.
         */
        private String marketPrice;
        /**
         * Each model carries three price strings. The list may be null or empty, so check it
         * before reading index 0.
         */
        private List<ProductModelsBean> productModels;
        private String remary;
        private String shopName;
        /**
         * soldCnt is text as well and needs parsing before any count arithmetic.
         */
        private String soldCnt;
        private String url;

        public String getCommercialName() {
            return commercialName;
        }

        public String getHomeshopId() {
            return homeshopId;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public List<ProductModelsBean> getProductModels() {
            return productModels;
        }

        public String getRemary() {
            return remary;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSoldCnt() {
            return soldCnt;
        }

        public String getUrl() {
            return url;
        }

        public static class ProductModelsBean {

            private String exclusivePrice;
            private String goldPrice;
            private String memberPrice;

            public String getExclusivePrice() {
                return exclusivePrice;
            }

            public String getGoldPrice() {
                return goldPrice;
            }

            public String getMemberPrice() {
                return memberPrice;
            }
        }
    }
}
