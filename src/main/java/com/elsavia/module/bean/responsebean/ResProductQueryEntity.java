/*
 * Holds the result of a product query: a flag, a message and a list of DataEntity rows, one per
 * product, each with price, brand, type, shop and link strings. Every accessor simply stores or
 * returns its field, so the list is the caller's own reference and is null if never set.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

/**
 * 描述：商品查询返回商品列表的实体类
 */
public class ResProductQueryEntity {

    private String msg;
    private boolean flag;
    /**
     * Null and empty are different states here, so a caller iterating getData has to guard against
     * null.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list appear
     * through getData.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A non-static inner class, as in PrizeAdImgEntity, so each row holds a reference to its
     * ResProductQueryEntity and needs one in order to be constructed.
     */
    public class DataEntity {

        /**
         * All four prices are strings, so sorting or comparing them as numbers needs parsing
         * first; compared as text, "10" sorts before "9".
         */
        private String exclusivePrice;
        private String goldPrice;
        private String homeshopId;
        private String memberPrice;
        private String typeName;
        private String marketPrice;
        private String brandsName;
        private String remary;
        private String shopName;
        /**
         * typeId and typeName, like brandsId and brandsName, are independent fields; nothing keeps
         * an id matched to its name.
         */
        private String typeId;
        private String brandsId;
        private String url;

        public void setHomeshopId(String homeshopId) {
            this.homeshopId = homeshopId;
        }

        public void setExclusivePrice(String exclusivePrice) {
            this.exclusivePrice = exclusivePrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setBrandsName(String brandsName) {
            this.brandsName = brandsName;
        }

        public void setRemary(String remary) {
            this.remary = remary;
        }

        public void setGoldPrice(String goldPrice) {
            this.goldPrice = goldPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setBrandsId(String brandsId) {
            this.brandsId = brandsId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Getters return raw values, which stay null for any field never set, with no fallback to
         * an empty string.
         */
        public String getHomeshopId() {
            return homeshopId;
        }

        public String getExclusivePrice() {
            return exclusivePrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getBrandsName() {
            return brandsName;
        }

        public String getRemary() {
            return remary;
        }

        public String getGoldPrice() {
            return goldPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getBrandsId() {
            return brandsId;
        }

        public String getUrl() {
            return url;
        }
    }
}
