/*
 * Collects the fields of one order record through setters only, with no getters, so once set the
 * values can be read from outside the class only by reflection. Most fields are text, including
 * createDate and isSucceed; only orderMoney is a double and shopNumber an int.
 */
package com.elsavia.module.bean;

public class UpdateaddressEntity {

    private String commercialCode;
    private String createDate;
    private String isSucceed;
    private String orderCode;
    /**
     * Primitive fields start at 0 when their setters are never called, so an unset amount or count
     * cannot be told apart from a real zero, unlike the String fields, which start null.
     */
    private double orderMoney;
    private String payType;
    private String remark;
    private String shopCompanyid;
    private String shopCompanyname;
    private String shopDesc;
    private String shopId;
    private int shopNumber;
    private String shopOrderId;
    private String shopType;
    private String takeAddress;
    private String userId;
    private String userName;
    private String userPhone;

    /**
     * Each setter stores its argument unchanged, with no null, format or range check, so a null or
     * empty String passes straight through.
     */
    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopCompanyid(String shopCompanyid) {
        this.shopCompanyid = shopCompanyid;
    }

    public void setShopCompanyname(String shopCompanyname) {
        this.shopCompanyname = shopCompanyname;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopNumber(int shopNumber) {
        this.shopNumber = shopNumber;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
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
}
