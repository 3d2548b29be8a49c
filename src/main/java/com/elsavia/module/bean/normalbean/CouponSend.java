/*
 * Gathers the client, company and coupon details for one coupon handout through six setters and no
 * getters.
 */
package com.elsavia.module.bean.normalbean;

public class CouponSend {

    private String clientId;
    private String clientName;
    private String commName;
    private String commercialCode;
    private String couponId;
    private String phone;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Like the other setters, stores the phone text without any format check, so an empty or null
     * value passes through.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
