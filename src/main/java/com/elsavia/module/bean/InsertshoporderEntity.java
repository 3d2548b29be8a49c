/*
 * Builds one shop order: the buyer's identity and phone, a take address, a pay type, codes, and a
 * list of ShoppingListBean lines. Each line names a shop item, a model, a sku, a count and a
 * remark. Both levels expose setters only, so the filled object can be read only by reflection.
 */
package com.elsavia.module.bean;

import java.util.List;

public class InsertshoporderEntity {

    private String commercialCode;
    private String payType;
    private List<ShoppingListBean> shoppingList;
    private String takeAddress;
    private String tokenCode;
    private String userId;
    private String userName;
    private String userPhone;

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through in this
     * order. Passing null leaves the field null.
     */
    public void setShoppingList(List<ShoppingListBean> shoppingList) {
        this.shoppingList = shoppingList;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public static class ShoppingListBean {

        private String modelsName;
        private String remark;
        private String shopId;
        private int shopNumber;
        private String sku;

        public void setModelsName(String modelsName) {
            this.modelsName = modelsName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * shopNumber defaults to 0, and no lower bound is checked, so a zero or negative count is
         * kept exactly as given.
         */
        public void setShopNumber(int shopNumber) {
            this.shopNumber = shopNumber;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }
    }
}
