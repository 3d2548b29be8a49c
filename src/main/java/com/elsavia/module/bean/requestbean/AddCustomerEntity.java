/*
 * Mutable request bean for adding or editing a customer record. It carries identity, contact,
 * profile and adviser fields, all set and read through plain accessors. Nothing is validated or
 * defaulted, so whatever a caller sets is what the request carries. Setters can be called in any
 * order, and an unset reference field stays null.
 */
package com.elsavia.module.bean.requestbean;

/**
 * Introduction：添加与修改客人
 */
public class AddCustomerEntity {

    /*
    必传字段
    commercialCode 商户号
    clientName 客人名称
    sex 客人性别
    addUserid  顾问id
    addUsername  顾问名称
    clientAge 客人年龄
    clientId  客人id
    clientPhone  客人电话
    clientIcon 客人头像
    clientAdd 客人住址
    clientDay 客人生日
    clientOccupation 客人职业
    clientCntbaby 客人宝宝情况
    clientLike 客人喜欢
    clientFreedom 客人时间自由度
    clientFamily 客人家庭情况
    clientMarried 客人结婚纪念日
     */

    private String clientName;       //顾客姓名
    /**
     * Boxed Integer, so an age that is never set stays null rather than 0, and a caller unboxing
     * getClientAge() into an int would throw on it.
     */
    private Integer clientAge;  //顾客年龄
    private String sex;         //顾客性别 M或F
    /**
     * The merchant code the customer belongs to; the class never checks it, so an empty or null
     * value is passed on as is.
     */
    private String commercialCode;
    private String addUserid;
    private String addUsername;
    /**
     * Label id and name sit outside the required list in the class header, so they may be left
     * null when a customer has no label.
     */
    private String lableId;
    private String lableName;
    /**
     * Free-text remark, optional in the sense that it is not part of the required list above.
     */
    private String remark;
    private String clientId;
    private String clientIcon;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }


    public Integer getClientAge() {
        return clientAge;
    }

    public void setClientAge(Integer clientAge) {
        this.clientAge = clientAge;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    private String clientAdd;
    private String clientPhone;

    /**
     * Primitive long, unlike clientAge, so an unset birthday reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private long clientDay;
    private String clientOccupation;
    private String clientCntbaby;
    private String clientLike;
    private String clientFreedom;
    private String clientFamily;
    /**
     * Same primitive long rule as clientDay: if setClientMarried is never called, the value sent
     * is 0.
     */
    private long clientMarried;

    public String getClientAdd() {
        return clientAdd;
    }

    public void setClientAdd(String clientAdd) {
        this.clientAdd = clientAdd;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }


    public long getClientDay() {
        return clientDay;
    }

    /**
     * Accepts any long, including 0 or negatives, with no range check.
     */
    public void setClientDay(long clientDay) {
        this.clientDay = clientDay;
    }

    public String getClientOccupation() {
        return clientOccupation;
    }

    public void setClientOccupation(String clientOccupation) {
        this.clientOccupation = clientOccupation;
    }

    public String getClientCntbaby() {
        return clientCntbaby;
    }

    public void setClientCntbaby(String clientCntbaby) {
        this.clientCntbaby = clientCntbaby;
    }

    public String getClientLike() {
        return clientLike;
    }

    public void setClientLike(String clientLike) {
        this.clientLike = clientLike;
    }

    public String getClientFreedom() {
        return clientFreedom;
    }

    public void setClientFreedom(String clientFreedom) {
        this.clientFreedom = clientFreedom;
    }

    public String getClientFamily() {
        return clientFamily;
    }

    public void setClientFamily(String clientFamily) {
        this.clientFamily = clientFamily;
    }

    public long getClientMarried() {
        return clientMarried;
    }

    public void setClientMarried(long clientMarried) {
        this.clientMarried = clientMarried;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddUserid() {
        return addUserid;
    }

    public void setAddUserid(String addUserid) {
        this.addUserid = addUserid;
    }

    public String getAddUsername() {
        return addUsername;
    }

    public void setAddUsername(String addUsername) {
        this.addUsername = addUsername;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getLableId() {
        return lableId;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getClientIcon() {
        return clientIcon;
    }

    public void setClientIcon(String clientIcon) {
        this.clientIcon = clientIcon;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

}
