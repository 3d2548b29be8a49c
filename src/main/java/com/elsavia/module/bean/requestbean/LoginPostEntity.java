/*
 * Login request body holding a phone number and a password, both plain strings set by the caller.
 */
package com.elsavia.module.bean.requestbean;

public class LoginPostEntity {

    private String phone;
    private String pwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
