/*
 * Collects eight strings through setters only. With no getters, the values can be written but not
 * read back through this class.
 */
package com.elsavia.module.bean;

public class ProfitForwardEntity {

    private String bankNum;
    private String cardType;
    private String companyId;
    private String companyName;
    /**
     * Both amounts are strings. Nothing here compares submitMoney against originalMoney or checks
     * that either is numeric.
     */
    private String originalMoney;
    private String submitMoney;
    private String userId;
    private String username;

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setOriginalMoney(String originalMoney) {
        this.originalMoney = originalMoney;
    }

    public void setSubmitMoney(String submitMoney) {
        this.submitMoney = submitMoney;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
