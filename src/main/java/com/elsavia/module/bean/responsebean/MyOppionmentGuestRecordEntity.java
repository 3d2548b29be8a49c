/*
 * Holds the text fields of one guest booking record, and each getter passes its value through
 * TextUtils.isEmpty so that a null or zero-length field reads back as "". Setters store the raw
 * value, so a field may hold null while every getter still returns a non-null string.
 */
package com.elsavia.module.bean.responsebean;

import android.text.TextUtils;

/**
 * 预约客人信息
 */
public class MyOppionmentGuestRecordEntity {

    private String comsumerName;
    private String phone;
    private String serviceShopName;
    /**
     * serviceCount, serviceLong and money are kept as strings, so numeric use needs parsing by the
     * caller, and an unset value comes back as "" rather than 0.
     */
    private String serviceCount;
    private String serviceLong;
    private String serviceTime;
    private String money;

    /**
     * For example, after setComsumerName(null) this returns "" rather than null.
     */
    public String getComsumerName() {
        return TextUtils.isEmpty(comsumerName)?"":comsumerName;
    }

    public void setComsumerName(String comsumerName) {
        this.comsumerName = comsumerName;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone)?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServiceShopName() {
        return TextUtils.isEmpty(serviceShopName)?"":serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getServiceCount() {
        return TextUtils.isEmpty(serviceCount)?"":serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    public String getServiceLong() {
        return TextUtils.isEmpty(serviceLong)?"":serviceLong;
    }

    public void setServiceLong(String serviceLong) {
        this.serviceLong = serviceLong;
    }

    public String getServiceTime() {
        return TextUtils.isEmpty(serviceTime)?"":serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getMoney() {
        return TextUtils.isEmpty(money)?"":money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
