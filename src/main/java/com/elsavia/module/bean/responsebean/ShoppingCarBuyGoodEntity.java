/*
 * Models a response holding a success flag and a list of shop item entries, each describing a
 * product with its shop, seller and user names, codes and ids, banner images, stock, sales,
 * prices, delivery fields and a remary text. The outer flag and list are read-only, while the
 * entries have a getter and a setter for nearly every field, so their values can be changed after
 * the entries are built. Field types are mixed: money is a double, three counts are ints, and the
 * rest are Strings or a list.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class ShoppingCarBuyGoodEntity {

    /**
     * Readable only from outside; a null list stays null because there is no setter to replace it.
     */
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
         * bannerImg is the only collection in an entry; setBannerImg stores the given list
         * reference as it is, so later changes made through that reference show here too.
         */
        private List<String> bannerImg;
        private String checkState;
        /**
         * A primitive boolean, so it starts false and is never null, unlike the String fields
         * around it.
         */
        private boolean childSelected;
        private String coinPay;
        /**
         * coinPaycount, orderSum and repertoryCount are ints, so an absent value reads as 0 and
         * cannot be told apart from a real zero.
         */
        private int coinPaycount;
        private String commercialCode;
        private String commercialName;
        private String companyIcon;
        /**
         * createDate is a String here, not a long as in the home list beans, so it needs parsing
         * before any date arithmetic.
         */
        private String createDate;
        private String expadd;
        private String expressage;
        private String expressageMoney;
        private String homeshopId;
        private String homeshopState;
        /**
         * marketCount and soldCnt are counts kept as Strings, unlike the int counts, so comparing
         * them with orderSum or repertoryCount needs a parse first.
         */
        private String marketCount;
        /**
         * money is the single floating-point value; as a double it cannot hold most decimal
         * amounts exactly, e.g. 0.1 + 0.2 gives 0.30000000000000004, so totals built from it may
         * need rounding before display.
         */
        private double money;
        private int orderSum;
        private String productDescription;
        private String remary;
        private int repertoryCount;
        private String shopCode;
        private String shopName;
        private String sku;
        private String soldCnt;
        private String typeId;
        private String typeName;
        private String url;
        private String userId;
        private String userName;

        public List<String> getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(List<String> bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getCheckState() {
            return checkState;
        }

        public void setCheckState(String checkState) {
            this.checkState = checkState;
        }

        public boolean isChildSelected() {
            return childSelected;
        }

        /**
         * Overwrites only this flag; no other field, such as orderSum or money, is adjusted with
         * it.
         */
        public void setChildSelected(boolean childSelected) {
            this.childSelected = childSelected;
        }

        public String getCoinPay() {
            return coinPay;
        }

        public void setCoinPay(String coinPay) {
            this.coinPay = coinPay;
        }

        public int getCoinPaycount() {
            return coinPaycount;
        }

        public void setCoinPaycount(int coinPaycount) {
            this.coinPaycount = coinPaycount;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getCommercialName() {
            return commercialName;
        }

        public void setCommercialName(String commercialName) {
            this.commercialName = commercialName;
        }

        public String getCompanyIcon() {
            return companyIcon;
        }

        public void setCompanyIcon(String companyIcon) {
            this.companyIcon = companyIcon;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getExpadd() {
            return expadd;
        }

        public void setExpadd(String expadd) {
            this.expadd = expadd;
        }

        public String getExpressage() {
            return expressage;
        }

        public void setExpressage(String expressage) {
            this.expressage = expressage;
        }

        public String getExpressageMoney() {
            return expressageMoney;
        }

        public void setExpressageMoney(String expressageMoney) {
            this.expressageMoney = expressageMoney;
        }

        public String getHomeshopId() {
            return homeshopId;
        }

        public void setHomeshopId(String homeshopId) {
            this.homeshopId = homeshopId;
        }

        public String getHomeshopState() {
            return homeshopState;
        }

        public void setHomeshopState(String homeshopState) {
            this.homeshopState = homeshopState;
        }

        public String getMarketCount() {
            return marketCount;
        }

        public void setMarketCount(String marketCount) {
            this.marketCount = marketCount;
        }

        public double getMoney() {
            return money;
        }

        /**
         * Accepts any double, including negative values or NaN, without checking.
         */
        public void setMoney(double money) {
            this.money = money;
        }

        public int getOrderSum() {
            return orderSum;
        }

        /**
         * Any int is accepted, including 0 or negatives, and no link to repertoryCount is enforced
         * when orderSum is set.
         */
        public void setOrderSum(int orderSum) {
            this.orderSum = orderSum;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public String getRemary() {
            return remary;
        }

        public void setRemary(String remary) {
            this.remary = remary;
        }

        public int getRepertoryCount() {
            return repertoryCount;
        }

        public void setRepertoryCount(int repertoryCount) {
            this.repertoryCount = repertoryCount;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * sku has a getter but no matching setter, so unlike its neighbours it cannot be changed
         * through this class after filling.
         */
        public String getSku() {
            return sku;
        }

        public String getSoldCnt() {
            return soldCnt;
        }

        public void setSoldCnt(String soldCnt) {
            this.soldCnt = soldCnt;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
