/*
 * Holds a mobile number, a captcha and a password, each set through a setter with no getter to
 * read it back.
 */
package com.elsavia.module.bean.requestbean;

public class ResGetPwEntity {

    private String captcha;
    private String mobile;
    private String password;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
