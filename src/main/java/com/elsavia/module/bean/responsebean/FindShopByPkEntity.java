/*
 * Holds a response made of a success flag, a message and one nested DataEntity record describing a
 * shop. Every DataEntity field is a String except the int status. Every member is a plain field
 * with a matching getter and setter. Nothing is validated or converted, so each value reads back
 * exactly as it was set, and fields never set stay null, false or 0.
 */
package com.elsavia.module.bean.responsebean;

public class FindShopByPkEntity {

    /**
     * Null until setData is called, and getData returns it unchanged, so callers must check for
     * null before reading any shop field.
     */
    private DataEntity data;
    private String msg;
    /**
     * A primitive boolean defaulting to false, so an instance whose flag was never set reads as
     * unsuccessful through isFlag.
     */
    private boolean flag;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Declared as a non-static inner class, so each DataEntity is bound to an enclosing
     * FindShopByPkEntity. Code outside the outer class must create it as outer.new DataEntity(),
     * and any code that builds one by reflection must pass that outer instance to the constructor.
     */
    public class DataEntity {

        private String updateDate;
        private String orgPicUrl;
        private String shopDesc;
        private String addUserid;
        private String shopName;
        private String orgId;
        private String isVerify;
        /**
         * Counts such as staffCount and roomCount are held as strings, so callers needing numbers
         * must parse them and handle null or non-numeric text themselves.
         */
        private String staffCount;
        private String cityName;
        private String isUp;
        private String areaName;
        private String id;
        private String storeArea;
        /**
         * The coordinates lat and lng are strings as well, and nothing in this class checks that
         * they hold numbers.
         */
        private String lat;
        private String createDate;
        private String personInChrg;
        private String roomCount;
        private String lng;
        private String mobile;
        private String serviceStar;
        private String aliyunFilePath;
        private String shopEmail;
        private String commIntroduce;
        private String commercialCode;
        private String addrCode;
        private String addrDetail;
        private String provinceName;
        private String commMb;
        /**
         * The only primitive field of DataEntity, it reads as 0 until setStatus is called, so a
         * status of 0 cannot be told apart from one never set.
         */
        private int status;

        /**
         * Each setter stores its argument unchanged, with no trimming or null check, and the
         * matching getter returns that stored value. Passing null therefore clears a field, and a
         * later read returns null.
         */
        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setOrgPicUrl(String orgPicUrl) {
            this.orgPicUrl = orgPicUrl;
        }

        public void setShopDesc(String shopDesc) {
            this.shopDesc = shopDesc;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public void setStaffCount(String staffCount) {
            this.staffCount = staffCount;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setIsUp(String isUp) {
            this.isUp = isUp;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStoreArea(String storeArea) {
            this.storeArea = storeArea;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setPersonInChrg(String personInChrg) {
            this.personInChrg = personInChrg;
        }

        public void setRoomCount(String roomCount) {
            this.roomCount = roomCount;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setServiceStar(String serviceStar) {
            this.serviceStar = serviceStar;
        }

        public void setAliyunFilePath(String aliyunFilePath) {
            this.aliyunFilePath = aliyunFilePath;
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

        public void setAddrCode(String addrCode) {
            this.addrCode = addrCode;
        }

        public void setAddrDetail(String addrDetail) {
            this.addrDetail = addrDetail;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCommMb(String commMb) {
            this.commMb = commMb;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getOrgPicUrl() {
            return orgPicUrl;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public String getShopName() {
            return shopName;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public String getStaffCount() {
            return staffCount;
        }

        public String getCityName() {
            return cityName;
        }

        public String getIsUp() {
            return isUp;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getId() {
            return id;
        }

        public String getStoreArea() {
            return storeArea;
        }

        public String getLat() {
            return lat;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPersonInChrg() {
            return personInChrg;
        }

        public String getRoomCount() {
            return roomCount;
        }

        public String getLng() {
            return lng;
        }

        public String getMobile() {
            return mobile;
        }

        public String getServiceStar() {
            return serviceStar;
        }

        public String getAliyunFilePath() {
            return aliyunFilePath;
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

        public String getAddrCode() {
            return addrCode;
        }

        public String getAddrDetail() {
            return addrDetail;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCommMb() {
            return commMb;
        }

        public int getStatus() {
            return status;
        }
    }
}
