/*
 * Account creation body holding a mobile number, password, captcha, name, role id and user type:
 * six strings written only through setters.
 */
package com.elsavia.module.bean.requestbean;

public class UsrCommerical {

    private String captcha;
    private String mobile;
    private String name;
    private String password;
    /**
     * roleId and userType are separate strings, and nothing here ties one to the other.
     */
    private String roleId;
    private String userType;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
