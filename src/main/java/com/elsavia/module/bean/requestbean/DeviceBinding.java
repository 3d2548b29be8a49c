/*
 * Request body linking a device code to a user, given by id and phone, and to a commercial entry,
 * given by code and name. All five fields are strings written through setters with no getters.
 */
package com.elsavia.module.bean.requestbean;

public class DeviceBinding {

    private String commName;
    private String commercialCode;
    private String deviceCode;
    private String userId;
    private String userPhone;

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
