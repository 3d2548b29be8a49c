/*
 * Wraps a list of order records and a boolean flag. The wrapper is not Serializable, but each
 * record is, so records can be serialized on their own. Only isSucceed, payType and takeAddress
 * have setters, so those three are the only record values that can change after it is filled.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

public class OrderEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Every field is a String, long, double or int, which keeps the record serializable.
     */
    public static class DataBean implements Serializable {

        private String commercialCode;
        private long createDate;
        /**
         * Kept as text, so success checks compare strings. setIsSucceed accepts any value,
         * including null.
         */
        private String isSucceed;
        private String modelsName;
        private String orderCode;
        /**
         * Held as a double, so amounts carry binary rounding: adding 0.1 and 0.2 gives
         * 0.30000000000000004. Totals need rounding before display or comparison.
         */
        private double orderMoney;
        private String payType;
        private String remark;
        private String shopCompanyid;
        private String shopCompanyname;
        private String shopDesc;
        private String shopId;
        /**
         * An int that reads 0 when unset.
         */
        private int shopNumber;
        private String shopOrderId;
        private String shopType;
        private String takeAddress;
        private String userId;
        private String userName;
        private String userPhone;

        public String getCommercialCode() {
            return commercialCode;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getIsSucceed() {
            return isSucceed;
        }

        public void setIsSucceed(String isSucceed) {
            this.isSucceed = isSucceed;
        }

        public String getModelsName() {
            return modelsName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getRemark() {
            return remark;
        }

        public String getShopCompanyid() {
            return shopCompanyid;
        }

        public String getShopCompanyname() {
            return shopCompanyname;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public String getShopId() {
            return shopId;
        }

        public int getShopNumber() {
            return shopNumber;
        }

        public String getShopOrderId() {
            return shopOrderId;
        }

        public String getShopType() {
            return shopType;
        }

        public String getTakeAddress() {
            return takeAddress;
        }

        /**
         * Accepts any string, including null, and replaces the previous address outright.
         */
        public void setTakeAddress(String takeAddress) {
            this.takeAddress = takeAddress;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }
}
