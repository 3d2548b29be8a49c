/*
 * Holds a flag and a list of DataBean sections. Each section has a subtype, a list of banner image
 * strings and a list of DataArrayBean products. Each product carries shop and seller identity,
 * prices and coin-pay values as text, express details, image lists, sold and market counts, and an
 * int stock count. Every level exposes getters only, so values can be set only by reflection, and
 * reference fields read null until then.
 */
package com.elsavia.module.bean;

import java.util.List;

public class MallDetailEntity {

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
         * getDataArray and getShopbanner return the stored list references, so changes a caller
         * makes to them alter this object's contents. Either may be null if never set.
         */
        private List<DataArrayBean> dataArray;
        private List<String> shopbanner;
        private String subtype;

        public List<DataArrayBean> getDataArray() {
            return dataArray;
        }

        public List<String> getShopbanner() {
            return shopbanner;
        }

        public String getSubtype() {
            return subtype;
        }

        public static class DataArrayBean {

            /**
             * bannerImg and detailsImg are separate image lists, and their getters hand back the
             * held list instances rather than copies.
             */
            private List<String> bannerImg;
            private String coinPay;
            private String coinPaycount;
            private String commercialCode;
            private String commercialName;
            private String companyIcon;
            private List<String> detailsImg;
            private String expadd;
            private String expressage;
            private String expressageMoney;
            private String homeshopId;
            private String marketCount;
            /**
             * Prices such as money and expressageMoney are text, so any total needs the caller to
             * parse them first.
             */
            private String money;
            private String productDescription;
            private String remary;
            /**
             * repertoryCount is the only int in a product and defaults to 0, while soldCnt and
             * marketCount are text.
             */
            private int repertoryCount;
            private String shopName;
            private String soldCnt;
            private String typeId;
            private String url;

            public List<String> getBannerImg() {
                return bannerImg;
            }

            public String getCoinPay() {
                return coinPay;
            }

            public String getCoinPaycount() {
                return coinPaycount;
            }

            public String getCommercialCode() {
                return commercialCode;
            }

            public String getCommercialName() {
                return commercialName;
            }

            public String getCompanyIcon() {
                return companyIcon;
            }

            public List<String> getDetailsImg() {
                return detailsImg;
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

            public String getMarketCount() {
                return marketCount;
            }

            public String getMoney() {
                return money;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public String getRemary() {
                return remary;
            }

            public int getRepertoryCount() {
                return repertoryCount;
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

            public String getUrl() {
                return url;
            }
        }
    }
}
