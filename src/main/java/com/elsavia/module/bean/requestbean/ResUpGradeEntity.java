/*
 * Collects data for an upgrade: the user id, a grade id, an organization name, the person in
 * charge, a brand, an invite code and a province, city and area. All nine fields are strings,
 * written through setters and never read back by this class.
 */
package com.elsavia.module.bean.requestbean;

public class ResUpGradeEntity {

    private String area;
    private String brand;
    private String city;
    private String gradeId;
    private String inviteCode;
    private String orgName;
    private String personInChrg;
    private String province;
    private String userId;

    public void setArea(String area) {
        this.area = area;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPersonInChrg(String personInChrg) {
        this.personInChrg = personInChrg;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
