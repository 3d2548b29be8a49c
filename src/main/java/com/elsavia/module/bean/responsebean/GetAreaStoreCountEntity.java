/*
 * Holds a response made of a success flag, a message and a list of DataBean records with
 * shop-related values such as names, contact fields, region names and counts. Every member is a
 * plain field with a getter and setter, and no value is converted or checked. Several record
 * fields are typed Object, so their runtime type depends entirely on what was passed to the
 * setter.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetAreaStoreCountEntity {

    private boolean flag;
    private String msg;
    /**
     * Null until setData is called. A null list and an empty list are kept distinct, so callers
     * must handle both before iterating.
     */
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so instances are created without an enclosing
     * GetAreaStoreCountEntity.
     */
    public static class DataBean {

        /**
         * The nine Object-typed fields are commercialId, commMb, commIntroduce, addUserid,
         * isVerify, companyId, companyName, staffCount and realname. They accept any value, and
         * their getters hand back that same Object, so callers must check its runtime type before
         * casting; a wrong cast throws ClassCastException.
         */
        private Object commercialId;
        private String commIcon;
        private String commName;
        private Object commMb;
        /**
         * A primitive long that reads 0 when never set. Whatever unit it holds is passed through
         * without conversion.
         */
        private long createDate;
        private Object commIntroduce;
        private String commPhone;
        private String commEmail;
        private String commAdd;
        private String commercialCode;
        private Object addUserid;
        private Object isVerify;
        private String personName;
        private Object companyId;
        private Object companyName;
        private String provinceName;
        private String cityName;
        private String areaName;
        /**
         * storeSurare keeps this exact spelling in the field and in getStoreSurare and
         * setStoreSurare, so a rename has to change all three together.
         */
        private String storeSurare;
        private Object staffCount;
        /**
         * roomCount is a String while staffCount is an Object, so callers need different handling
         * for the two counts.
         */
        private String roomCount;
        private Object realname;

        /**
         * Getters return the stored reference itself. A mutable object passed to one of the Object
         * setters therefore stays shared with whoever passed it.
         */
        public Object getCommercialId() {
            return commercialId;
        }

        public void setCommercialId(Object commercialId) {
            this.commercialId = commercialId;
        }

        public String getCommIcon() {
            return commIcon;
        }

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public Object getCommMb() {
            return commMb;
        }

        public void setCommMb(Object commMb) {
            this.commMb = commMb;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public Object getCommIntroduce() {
            return commIntroduce;
        }

        public void setCommIntroduce(Object commIntroduce) {
            this.commIntroduce = commIntroduce;
        }

        public String getCommPhone() {
            return commPhone;
        }

        public void setCommPhone(String commPhone) {
            this.commPhone = commPhone;
        }

        public String getCommEmail() {
            return commEmail;
        }

        public void setCommEmail(String commEmail) {
            this.commEmail = commEmail;
        }

        public String getCommAdd() {
            return commAdd;
        }

        public void setCommAdd(String commAdd) {
            this.commAdd = commAdd;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public Object getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(Object addUserid) {
            this.addUserid = addUserid;
        }

        public Object getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(Object isVerify) {
            this.isVerify = isVerify;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getStoreSurare() {
            return storeSurare;
        }

        public void setStoreSurare(String storeSurare) {
            this.storeSurare = storeSurare;
        }

        public Object getStaffCount() {
            return staffCount;
        }

        public void setStaffCount(Object staffCount) {
            this.staffCount = staffCount;
        }

        public String getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(String roomCount) {
            this.roomCount = roomCount;
        }

        public Object getRealname() {
            return realname;
        }

        public void setRealname(Object realname) {
            this.realname = realname;
        }
    }
}
