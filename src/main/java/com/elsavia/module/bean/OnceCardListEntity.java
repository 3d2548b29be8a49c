/*
 * Holds twenty-two values for one card offer, all strings except a long createDate, set through
 * setters that neither validate nor convert their input. Only eight fields have getters: cardType,
 * includeCnt, projectDesc, projectId, projectIocn, projectMoney, projectName and typeName. The
 * rest can be written but not read back through this class.
 */
package com.elsavia.module.bean;

import java.io.Serializable;

/**
 * Serializable works because every field is a String or a long. Serialization also writes the
 * setter-only fields, so they survive a round trip even without getters.
 */
public class OnceCardListEntity implements Serializable {

    private String cardType;
    private String commercialCode;
    private String companyId;
    private String companyName;
    /**
     * The only non-string field; 0 until setCreateDate is called.
     */
    private long createDate;
    /**
     * A count kept as text, so a caller needs Integer.parseInt or similar before arithmetic. A
     * non-numeric value would throw NumberFormatException there.
     */
    private String includeCnt;
    private String isPutaway;
    /**
     * oncePrice, projectMoney and sharePercent are strings too, and no setter checks their format
     * or range.
     */
    private String oncePrice;
    private String onceTime;
    private String otherDesc;
    private String phone;
    private String projectCode;
    private String projectDesc;
    private String projectId;
    private String projectIocn;
    private String projectMoney;
    private String projectName;
    private String sharePercent;
    private String typeId;
    private String typeName;
    private String userId;
    private String userName;

    public String getCardType() {
        return cardType;
    }

    /**
     * Setters store the value as given, so null is accepted and later returned by the getter.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getIncludeCnt() {
        return includeCnt;
    }

    public void setIncludeCnt(String includeCnt) {
        this.includeCnt = includeCnt;
    }

    public void setIsPutaway(String isPutaway) {
        this.isPutaway = isPutaway;
    }

    public void setOncePrice(String oncePrice) {
        this.oncePrice = oncePrice;
    }

    public void setOnceTime(String onceTime) {
        this.onceTime = onceTime;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectDesc() {
        return projectDesc;
    }

    public void setProjectDesc(String projectDesc) {
        this.projectDesc = projectDesc;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectIocn() {
        return projectIocn;
    }

    public void setProjectIocn(String projectIocn) {
        this.projectIocn = projectIocn;
    }

    public String getProjectMoney() {
        return projectMoney;
    }

    public void setProjectMoney(String projectMoney) {
        this.projectMoney = projectMoney;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSharePercent(String sharePercent) {
        this.sharePercent = sharePercent;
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

    /**
     * Each setter writes only its own field, so setting userId leaves userName as it was.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
