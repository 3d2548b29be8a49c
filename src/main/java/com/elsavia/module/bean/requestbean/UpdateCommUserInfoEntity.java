/*
 * Profile update body holding an id, a name, a sex value and a user image URL.
 */
package com.elsavia.module.bean.requestbean;

public class UpdateCommUserInfoEntity {

    private String id;
    private String name;
    /**
     * A boxed Short rather than a short, so an unset sex stays null instead of defaulting to 0.
     */
    private Short sex;
    private String userImgUrl;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(Short sex) {
        this.sex = sex;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }
}
