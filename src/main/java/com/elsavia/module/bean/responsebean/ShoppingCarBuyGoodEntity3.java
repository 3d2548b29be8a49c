/*
 * Models a response with a success flag and a list of shop item entries, each carrying shop,
 * seller and delivery fields, banner images, a market price and a nested default model with the
 * model name, prices, stock and sku. Entries are read through getters; only childSelected and
 * orderSum also have setters, so those two are the values that can change after an entry is built.
 * The nested model is read-only and stores every value, prices and counts included, as a String.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class ShoppingCarBuyGoodEntity3 {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private List<String> bannerImg;
        /**
         * A primitive, so it starts false and is never null.
         */
        private boolean childSelected;
        private String commIcon;
        private String commercialCode;
        private String commercialName;
        /**
         * May be null when absent, so reading a price through getDefaultModel() needs a null check
         * first.
         */
        private DefaultModelBean defaultModel;
        private String expadd;
        private String expressage;
        private String expressageMoney;
        private String homeshopId;
        private String homeshopState;
        private String marketPrice;
        /**
         * An int here, so it starts at 0, while ShoppingCarBuyGoodEntity2 keeps the same value as
         * a String.
         */
        private int orderSum;
        private String productDescription;
        private String remary;
        private String shopCode;
        private String shopName;
        private String soldCnt;
        private String typeId;
        private String typeName;
        private String url;

        public List<String> getBannerImg() {
            return bannerImg;
        }

        public boolean isChildSelected() {
            return childSelected;
        }

        public void setChildSelected(boolean childSelected) {
            this.childSelected = childSelected;
        }

        public String getCommIcon() {
            return commIcon;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public String getCommercialName() {
            return commercialName;
        }

        public DefaultModelBean getDefaultModel() {
            return defaultModel;
        }

        public String getExpadd() {
            return expadd;
        }

        public String getExpressage() {
            return expressage;
        }

        public String getExpressageMoney() {
            return expressageMoney;
        }

        public String getHomeshopId() {
            return homeshopId;
        }

        public String getHomeshopState() {
            return homeshopState;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public int getOrderSum() {
            return orderSum;
        }

        /**
         * Takes any int, 0 and negatives included; nothing here checks it against the model's
         * repertoryCount.
         */
        public void setOrderSum(int orderSum) {
            this.orderSum = orderSum;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public String getRemary() {
            return remary;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSoldCnt() {
            return soldCnt;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Keeps prices and counts as Strings: comparing a repertoryCount of "10" with an orderSum
         * of 3 needs Integer.parseInt("10") first, which throws NumberFormatException on null or
         * non-numeric text.
         */
        public static class DefaultModelBean {

            /**
             * The three price fields sit side by side with no rule here on which one applies, and
             * each getter returns its value unchanged.
             */
            private String exclusivePrice;
            private String goldPrice;
            private String marketCount;
            private String memberPrice;
            private String modelsName;
            private String repertoryCount;
            private String sku;

            public String getExclusivePrice() {
                return exclusivePrice;
            }

            public String getGoldPrice() {
                return goldPrice;
            }

            public String getMarketCount() {
                return marketCount;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public String getModelsName() {
                return modelsName;
            }

            public String getRepertoryCount() {
                return repertoryCount;
            }

            public String getSku() {
                return sku;
            }
        }
    }
}
