/*
 * Holds the values of one appointment record that callers fill in through setters, plus a small
 * nested holder for a project line. Most fields are text, including every money amount, and the
 * two time values are longs. Fields that have no getter can be read back only by reflection or by
 * Java serialization, because the class itself never reads them.
 */
package com.elsavia.module.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be written with Java object serialization. Every
 * field is a String or a long, and both serialize directly.
 */
public class InsertAppointmentEntity implements Serializable {

    /**
     * Set-only fields like this one have no getter here, so the class's own API gives no way to
     * read the value back.
     */
    private String addUserid;
    private String addUsername;
    private String clientAdd;
    private String clientId;
    private String clientName;
    private String clientPhone;
    private String commercialCode;
    private String consumeCode;
    /**
     * dealMoney, discount, discountMoney and orderMoney are all kept as text. The class does no
     * parsing or arithmetic, so any sum or cross-check between them has to happen in the caller.
     */
    private String dealMoney;
    private String discount;
    private String discountMoney;
    private String makeTeacherid;
    private String makeTeachername;
    private String makeType;
    /**
     * makestateDate and makestopDate are plain longs that stay 0 until set. Nothing here checks
     * that the stop value comes after the start value.
     */
    private long makestateDate;
    private long makestopDate;
    private String markProject;
    private String orderMoney;
    private String payType;
    private String roomNumber;
    private String sex;
    private String state;

    public void setAddUserid(String addUserid) {
        this.addUserid = addUserid;
    }

    public void setAddUsername(String addUsername) {
        this.addUsername = addUsername;
    }

    public String getClientAdd() {
        return clientAdd;
    }

    public void setClientAdd(String clientAdd) {
        this.clientAdd = clientAdd;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }

    public String getDealMoney() {
        return dealMoney;
    }

    public void setDealMoney(String dealMoney) {
        this.dealMoney = dealMoney;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setMakeTeacherid(String makeTeacherid) {
        this.makeTeacherid = makeTeacherid;
    }

    public String getMakeTeachername() {
        return makeTeachername;
    }

    public void setMakeTeachername(String makeTeachername) {
        this.makeTeachername = makeTeachername;
    }

    public String getMakeType() {
        return makeType;
    }

    public void setMakeType(String makeType) {
        this.makeType = makeType;
    }

    public long getMakestateDate() {
        return makestateDate;
    }

    public void setMakestateDate(long makestateDate) {
        this.makestateDate = makestateDate;
    }

    public long getMakestopDate() {
        return makestopDate;
    }

    public void setMakestopDate(long makestopDate) {
        this.makestopDate = makestopDate;
    }

    public String getMarkProject() {
        return markProject;
    }

    public void setMarkProject(String markProject) {
        this.markProject = markProject;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static nested holder, so an instance needs no enclosing InsertAppointmentEntity and keeps no
     * reference to one. It does not implement Serializable, and only projectName can be read back.
     */
    public static class DateBean {

        private String detailId;
        private String projectName;
        private String type;

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
