/*
 * Collects a user id, commercial code and SMS description through setters that store values
 * unchecked; there are no getters.
 */
package com.elsavia.module.bean;

public class insertSmstypeEntity {

    private String addUserid;
    private String commercialCode;
    private String smsDesc;

    public void setAddUserid(String addUserid) {
        this.addUserid = addUserid;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setSmsDesc(String smsDesc) {
        this.smsDesc = smsDesc;
    }
}
