/*
 * Gathers the fields of a deposit request, including a token code, through setters only.
 */
package com.elsavia.module.bean;

public class insertMyDepositEntity {

    private String accountCode;
    private String bankId;
    private String bankName;
    /**
     * The deposit amount is held as text, and its setter runs no numeric or range check.
     */
    private String depositMoney;
    private String tokenCode;

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }
}
