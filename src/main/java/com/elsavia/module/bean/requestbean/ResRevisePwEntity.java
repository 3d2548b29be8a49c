/*
 * Password change body holding the old password, the new password and a token code. Values only go
 * in through setters.
 */
package com.elsavia.module.bean.requestbean;

public class ResRevisePwEntity {

    private String newPwd;
    private String oldPwd;
    private String tokenCode;

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }
}
