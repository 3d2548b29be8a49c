/*
 * Gathers the fields of one address entry, such as consignee, phone, region, state and a token
 * code, through setters only.
 */
package com.elsavia.module.bean.requestbean;

public class AddAddrEntity {

    private String addressid;
    private String detaddress;
    private String gonsignee;
    private String phone;
    private String region;
    private String state;
    private String tokenCode;

    /**
     * Stores the address id as given; setters here never validate, so a null or empty value is
     * kept unchanged.
     */
    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setDetaddress(String detaddress) {
        this.detaddress = detaddress;
    }

    public void setGonsignee(String gonsignee) {
        this.gonsignee = gonsignee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }
}
