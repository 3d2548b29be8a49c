/*
 * Mutable request bean for updating a shop's details, keyed by id. It holds name, staff and room
 * counts, the region, area, coordinates, email, introduction, merchant code, an optional address
 * and a picture URL. All setters are grouped first and the getters after them. Every field is a
 * String, so counts, area and coordinates travel as text.
 */
package com.elsavia.module.bean.requestbean;

/**
 * Introduction：修改商户详情请求
 */
public class UpdateFindShopByPkEntity {
    /*
        参数
        id                          Long
        shopName                        String
        staffCount                        Integer
        provinceName                       String
        cityName                           String
        areaName                           String
        storeArea                        double
        lat                            double
        roomCount                          Integer
        lng                                double
        shopEmail                          String
        commIntroduce                     String
        commercialCode                     String
        orgPicUrl                              String
     */

     /*
     可选
     addrDetail                       String


      必传
      id
      shopName
      staffCount
      provinceName
      cityName
      areaName
      storeArea
      lat
      roomCount
      lng
      shopEmail
      commIntroduce
      commercialCode
      */

    private String id;
    /**
     * Setters and getters store and return the value unchanged; no field is trimmed or checked.
     */
    private String shopName;
    /**
     * Although the header lists this as Integer, it is held as a String, so a count of 12 is set
     * as "12".
     */
    private String staffCount;
    private String cityName;
    private String areaName;
    private String storeArea;
    /**
     * Latitude as text: a double such as 31.23 must be converted, for example with String.valueOf,
     * before setLat.
     */
    private String lat;
    private String roomCount;
    /**
     * Longitude, held as text in the same way as lat.
     */
    private String lng;
    private String shopEmail;
    private String commIntroduce;
    private String commercialCode;
    /**
     * The only field the header marks optional, so it may stay null.
     */
    private String addrDetail;
    private String provinceName;
    /**
     * Listed among the parameters but not in the required list, so it may be left unset.
     */
    private String orgPicUrl;

    public String getOrgPicUrl() {
        return orgPicUrl;
    }

    public void setOrgPicUrl(String orgPicUrl) {
        this.orgPicUrl = orgPicUrl;
    }

    /**
     * The shop's key, held as a String even though the header types it as Long.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStaffCount(String staffCount) {
        this.staffCount = staffCount;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setShopEmail(String shopEmail) {
        this.shopEmail = shopEmail;
    }

    public void setCommIntroduce(String commIntroduce) {
        this.commIntroduce = commIntroduce;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStaffCount() {
        return staffCount;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public String getLat() {
        return lat;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public String getLng() {
        return lng;
    }

    public String getShopEmail() {
        return shopEmail;
    }

    public String getCommIntroduce() {
        return commIntroduce;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
