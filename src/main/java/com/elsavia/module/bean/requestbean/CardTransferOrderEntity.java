/*
 * Mutable request bean for transferring a card order to another person. It carries the sender's
 * user id, the order number, the merchant code, the receiver's phone and name, and the calling
 * device. Every field is a String that is stored and returned unchanged, with no validation.
 */
package com.elsavia.module.bean.requestbean;

public class CardTransferOrderEntity {
    /*
   必传字段
    userId             用户id
    orderNumber        订单号
    commercialCode     商户号
    receptionPhone    接收人手机号
    receptionName     接收人姓名
    deviceName         调用该方法方法者（s1顾客端,s2技师端,s4网页端）
     */

    private String userId;
    /**
     * Order number kept as text, so leading zeros or letters are preserved exactly as set.
     */
    private String orderNumber;
    private String commercialCode;
    private String receptionPhone;
    private String receptionName;
    /**
     * No check limits the value to the device codes listed above; any string, or null, is sent as
     * given.
     */
    private String deviceName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getReceptionPhone() {
        return receptionPhone;
    }

    public void setReceptionPhone(String receptionPhone) {
        this.receptionPhone = receptionPhone;
    }

    public String getReceptionName() {
        return receptionName;
    }

    public void setReceptionName(String receptionName) {
        this.receptionName = receptionName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
