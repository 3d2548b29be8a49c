/*
 * Models one row of a sectioned list by extending SectionEntity, which records whether the row is
 * a header and holds its header text. Each row carries product fields that mirror
 * MallDetailEntity.DataArrayBean, such as money, soldCnt, images and stock. A row can also carry
 * the shopbanner list. Most fields have a getter and a setter, but a few have getters only and
 * stay null or 0 unless set by reflection.
 */
package com.elsavia.module.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

/**
 * Object is the type argument given to SectionEntity. Neither constructor here passes an item of
 * that type, only the header flag and text.
 */
public class MallDetailHelperEntity extends SectionEntity<Object> {

    private List<String> bannerImg;
    /**
     * buyCount, checkState, createDate, homeshopState, shopCode and typeName have getters but no
     * setters, so they read 0 or null unless set by reflection.
     */
    private int buyCount;
    private String checkState;
    private String coinPay;
    private String coinPaycount;
    private String commercialCode;
    private String commercialName;
    private String companyIcon;
    private String createDate;
    private List<String> detailsImg;
    private String expadd;
    private String expressage;
    /**
     * The field itself is named getExpressageMoney, so its accessors are getGetExpressageMoney and
     * setGetExpressageMoney. DataArrayBean names the matching price expressageMoney.
     */
    private String getExpressageMoney;
    private String homeshopState;
    private String marketCount;
    private String money;
    private String productDescription;
    /**
     * Named remark here while DataArrayBean uses remary, so code copying between the two must pair
     * these names explicitly.
     */
    private String remark;
    private int repertoryCount;
    private String shopCode;
    private String shopId;
    private String shopName;
    private List<String> shopbanner;
    private String soldCnt;
    private String typeId;
    private String typeName;
    private String url;

    /**
     * Passes the header flag and text to SectionEntity and stores the given banner list reference
     * as is, so later changes to that list show in this row.
     */
    public MallDetailHelperEntity(boolean isHeader, String header, List<String> shopbanner) {
        super(isHeader, header);
        this.shopbanner = shopbanner;
    }

    /**
     * Leaves shopbanner null, so rows built this way return null from getShopbanner.
     */
    public MallDetailHelperEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public List<String> getBannerImg() {
        return bannerImg;
    }

    /**
     * Setters for list fields store the caller's list without copying, the same way the
     * constructor stores its banner list.
     */
    public void setBannerImg(List<String> bannerImg) {
        this.bannerImg = bannerImg;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getCheckState() {
        return checkState;
    }

    public String getCoinPay() {
        return coinPay;
    }

    public void setCoinPay(String coinPay) {
        this.coinPay = coinPay;
    }

    public String getCoinPaycount() {
        return coinPaycount;
    }

    public void setCoinPaycount(String coinPaycount) {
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

    public List<String> getDetailsImg() {
        return detailsImg;
    }

    public void setDetailsImg(List<String> detailsImg) {
        this.detailsImg = detailsImg;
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

    public String getGetExpressageMoney() {
        return getExpressageMoney;
    }

    public void setGetExpressageMoney(String getExpressageMoney) {
        this.getExpressageMoney = getExpressageMoney;
    }

    public String getHomeshopState() {
        return homeshopState;
    }

    public String getMarketCount() {
        return marketCount;
    }

    public void setMarketCount(String marketCount) {
        this.marketCount = marketCount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRepertoryCount() {
        return repertoryCount;
    }

    /**
     * repertoryCount has no range check, so a negative stock value is stored as given.
     */
    public void setRepertoryCount(int repertoryCount) {
        this.repertoryCount = repertoryCount;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<String> getShopbanner() {
        return shopbanner;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
