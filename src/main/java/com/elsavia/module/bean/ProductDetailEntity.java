/*
 * Holds twenty-two strings for one product, filled through setters that store each value
 * unchanged. Only isOnline and typeName have getters, so the other twenty values can be written
 * but not read back through this class. The class does not implement Serializable.
 */
package com.elsavia.module.bean;

public class ProductDetailEntity {

    /**
     * Every field is a String and starts as null. Setters accept null too, so clearing a value
     * means setting it to null.
     */
    private String commercialCode;
    private String detailId;
    /**
     * Kept as text, so any online check is a string comparison on the value given to setIsOnline.
     */
    private String isOnline;
    private String numberNuit;
    private String productDescimg;
    private String productEfficacy;
    private String productIcon;
    /**
     * productMoney and productOriginal are both strings, so no arithmetic or comparison between
     * them happens here.
     */
    private String productMoney;
    private String productOriginal;
    private String projectDuration;
    private String projectName;
    /**
     * projectNumber and rowNumber hold numbers as text, so sorting them as strings puts "10"
     * before "9".
     */
    private String projectNumber;
    private String projectTypeid;
    private String projectTypename;
    private String rowNumber;
    private String typeId;
    private String typeName;
    private String useFlow;
    private String usePart;
    private String useProduct;
    private String userId;
    private String userName;

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public void setNumberNuit(String numberNuit) {
        this.numberNuit = numberNuit;
    }

    public void setProductDescimg(String productDescimg) {
        this.productDescimg = productDescimg;
    }

    public void setProductEfficacy(String productEfficacy) {
        this.productEfficacy = productEfficacy;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setProductMoney(String productMoney) {
        this.productMoney = productMoney;
    }

    public void setProductOriginal(String productOriginal) {
        this.productOriginal = productOriginal;
    }

    public void setProjectDuration(String projectDuration) {
        this.projectDuration = projectDuration;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void setProjectTypeid(String projectTypeid) {
        this.projectTypeid = projectTypeid;
    }

    public void setProjectTypename(String projectTypename) {
        this.projectTypename = projectTypename;
    }

    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns whatever setTypeName stored last, or null if it was never called.
     */
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUseFlow(String useFlow) {
        this.useFlow = useFlow;
    }

    public void setUsePart(String usePart) {
        this.usePart = usePart;
    }

    public void setUseProduct(String useProduct) {
        this.useProduct = useProduct;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each setter writes only its own field, so setting userId does not fill userName.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
