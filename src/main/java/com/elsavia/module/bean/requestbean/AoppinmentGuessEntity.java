/*
 * Mutable bean for an appointment lookup, holding customer, merchant, company, user and date
 * fields. Every String getter turns a null or empty field into "". Callers can therefore use the
 * results without null checks. The setters store the raw value, null included.
 */
package com.elsavia.module.bean.requestbean;

import android.text.TextUtils;

/**
 * Mutable fields with null-safe String reads; only makeDate has no null state, since it is a
 * primitive long.
 */
public class AoppinmentGuessEntity {
    private String cardType;
    private String clientId;
    private String clientName;
    private String clientPhone;
    private String commercialCode;
    private String commercialName;
    private String companyId;
    private String companyName;
    private String createDate;
    private String deviceName;
    /**
     * Primitive long, so an unset make date reads as 0, while createDate beside it is kept as
     * text.
     */
    private long makeDate;
    private String relationsId;
    private String sysCrdetimeId;
    private String userId;
    private String userName;

    public String getCardType() {
        // TextUtils.isEmpty is true for both null and "", so after setCardType(null) this returns
        // "" and never null; the same pattern is repeated by every String getter below.
        return TextUtils.isEmpty(cardType) ? "" : cardType;
    }

    /**
     * Stores the argument unchanged; normalising to "" happens only on read, so the field itself
     * may still hold null.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getClientId() {
        return TextUtils.isEmpty(clientId) ? "" : clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return TextUtils.isEmpty(clientName) ? "" : clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientPhone() {
        return TextUtils.isEmpty(clientPhone) ? "" : clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public String getCommercialCode() {
        return TextUtils.isEmpty(commercialCode) ? "" : commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getCommercialName() {
        return TextUtils.isEmpty(commercialName) ? "" : commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public String getCompanyId() {
        return TextUtils.isEmpty(companyId) ? "" : companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return TextUtils.isEmpty(companyName) ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateDate() {
        return TextUtils.isEmpty(createDate) ? "" : createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDeviceName() {
        return TextUtils.isEmpty(deviceName) ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getMakeDate() {
        return makeDate;
    }

    public void setMakeDate(long makeDate) {
        this.makeDate = makeDate;
    }

    public String getRelationsId() {
        return TextUtils.isEmpty(relationsId) ? "" : relationsId;
    }

    public void setRelationsId(String relationsId) {
        this.relationsId = relationsId;
    }

    public String getSysCrdetimeId() {
        return TextUtils.isEmpty(sysCrdetimeId) ? "" : sysCrdetimeId;
    }

    public void setSysCrdetimeId(String sysCrdetimeId) {
        this.sysCrdetimeId = sysCrdetimeId;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
