/*
 * Collects bank card details and a token code through setters, with no getters and no checks on
 * the values stored.
 */
package com.elsavia.module.bean.requestbean;

public class AddCardEntity {

    private String bankCode;
    private String bankName;
    private String bankPhone;
    /**
     * bankType is free text, so nothing here limits it to a known set of values.
     */
    private String bankType;
    private String callBank;
    private String tokenCode;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCallBank(String callBank) {
        this.callBank = callBank;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }
}
