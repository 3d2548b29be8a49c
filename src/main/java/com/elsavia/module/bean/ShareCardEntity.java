/*
 * Collects an order number, project name, reception contact and sponsor phone for one card, filled
 * in through setters. The class is Serializable, so the whole object can go through Java
 * serialization.
 */
package com.elsavia.module.bean;

import java.io.Serializable;

public class ShareCardEntity implements Serializable {

    /**
     * orC and receptionPhone have setters but no getters. Java code can store these two values but
     * cannot read them back from this class.
     */
    private String orC;
    private String orderNumber;
    private String projectName;
    private String receptionName;
    private String receptionPhone;
    private String sponsorPhone;

    public void setOrC(String orC) {
        this.orC = orC;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getReceptionName() {
        return receptionName;
    }

    public void setReceptionName(String receptionName) {
        this.receptionName = receptionName;
    }

    public void setReceptionPhone(String receptionPhone) {
        this.receptionPhone = receptionPhone;
    }

    public String getSponsorPhone() {
        return sponsorPhone;
    }

    public void setSponsorPhone(String sponsorPhone) {
        this.sponsorPhone = sponsorPhone;
    }
}
