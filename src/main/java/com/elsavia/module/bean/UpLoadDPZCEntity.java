/*
 * Gathers store details through setters. These cover location names, company and merchant info,
 * contact details, coordinates, three counts, an indoor image list, a password, an invitation
 * code, a referrer and two upload values. Only upload0 and upload1 have getters, so they are the
 * only fields Java callers can read back; every other field is write-only here.
 */
package com.elsavia.module.bean;

import java.util.List;

public class UpLoadDPZCEntity {

    private String areaName;
    private String cityName;
    private String comPanyId;
    private String comPanyName;
    private String commAdd;
    private String commName;
    private String commPhone;
    private List<String> indoorImgArray;
    private String invitationCode;
    /**
     * lat and lng are Strings, so a double such as 31.2 must be turned into text, for example
     * "31.2", before it is set.
     */
    private String lat;
    private String lng;
    private String personName;
    private String provinceName;
    private String pwd;
    /**
     * roomCount, staffCount and storeSurare are also text, so numeric input must be converted
     * before it is set.
     */
    private String roomCount;
    private String staffCount;
    private String storeSurare;
    /**
     * These two upload fields have both a getter and a setter, so unlike the rest they can be
     * checked after being set, for example for null before use.
     */
    private String upload0;
    private String upload1;
    private String userReferrer;

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setComPanyId(String comPanyId) {
        this.comPanyId = comPanyId;
    }

    public void setComPanyName(String comPanyName) {
        this.comPanyName = comPanyName;
    }

    public void setCommAdd(String commAdd) {
        this.commAdd = commAdd;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public void setCommPhone(String commPhone) {
        this.commPhone = commPhone;
    }

    /**
     * The setter stores the caller's list reference as given, so later changes to that list also
     * show up here.
     */
    public void setIndoorImgArray(List<String> indoorImgArray) {
        this.indoorImgArray = indoorImgArray;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public void setStaffCount(String staffCount) {
        this.staffCount = staffCount;
    }

    public void setStoreSurare(String storeSurare) {
        this.storeSurare = storeSurare;
    }

    public String getUpload0() {
        return upload0;
    }

    public void setUpload0(String upload0) {
        this.upload0 = upload0;
    }

    public String getUpload1() {
        return upload1;
    }

    public void setUpload1(String upload1) {
        this.upload1 = upload1;
    }

    public void setUserReferrer(String userReferrer) {
        this.userReferrer = userReferrer;
    }
}
