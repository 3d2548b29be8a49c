/*
 * Collects company, merchant, device, reception and user details as ten strings. There are setters
 * but no getters, so from Java this is a write-only holder.
 */
package com.elsavia.module.bean;

public class UndeviceBinding {

    private String commName;
    private String commercialCode;
    private String companyId;
    private String companyName;
    /**
     * deviceCode and deviceName are set independently, and nothing here keeps them consistent with
     * each other.
     */
    private String deviceCode;
    private String deviceName;
    private String receptionName;
    private String receptionPhone;
    /**
     * Every field starts null and stays null until its own setter runs.
     */
    private String userId;
    private String userPhone;

    public void setCommName(String commName) {
        this.commName = commName;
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

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setReceptionName(String receptionName) {
        this.receptionName = receptionName;
    }

    public void setReceptionPhone(String receptionPhone) {
        this.receptionPhone = receptionPhone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
