/*
 * Stores four strings through setters, but only qrinvitationCode can be read back, through its
 * getter.
 */
package com.elsavia.module.bean;

public class QRCodeEntity {

    private String qrgrade;
    private String qrinvitationCode;
    private String qruserId;
    private String qruserName;

    public void setQrgrade(String qrgrade) {
        this.qrgrade = qrgrade;
    }

    public String getQrinvitationCode() {
        return qrinvitationCode;
    }

    /**
     * Stores the given string unchanged, so getQrinvitationCode returns exactly it, or null if it
     * was never set.
     */
    public void setQrinvitationCode(String qrinvitationCode) {
        this.qrinvitationCode = qrinvitationCode;
    }

    public void setQruserId(String qruserId) {
        this.qruserId = qruserId;
    }

    public void setQruserName(String qruserName) {
        this.qruserName = qruserName;
    }
}
