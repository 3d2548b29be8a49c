/*
 * Registration request body for an organization user: mobile, password and captcha, plus a shop
 * name, province, city and area, an invite code and a user type. All nine fields are strings set
 * through setters, with no getters and no checks.
 */
package com.elsavia.module.bean.requestbean;

public class RegisterOrganizeUser {

    private String area;
    private String captcha;
    private String city;
    private String inviteCode;
    private String mobile;
    private String password;
    private String province;
    private String shopName;
    /**
     * userType is free text, and nothing in this class limits it to a fixed set of values.
     */
    private String userType;

    public void setArea(String area) {
        this.area = area;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
