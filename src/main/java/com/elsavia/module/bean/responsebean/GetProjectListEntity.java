/*
 * Holds a flag and a list of detailed rows, each with twenty-five string fields and one double
 * price. The outer class is read-only. DataBean mixes getter-only fields with ones that also have
 * setters, so callers can adjust a row in place, for example its name, price, type, user or count.
 * Rows are static and Serializable, so they can be serialized apart from the outer response.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetProjectListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean implements Serializable {

        private String commercialCode;
        /**
         * count is a String; parse it before numeric use.
         */
        private String count;
        private String createDate;
        private String detailId;
        /**
         * isOnline is text rather than boolean, so tests against it need equals, not ==.
         */
        private String isOnline;
        private String isUse;
        private String numberNuit;
        private String productDescimg;
        private String productEfficacy;
        private String productIcon;
        /**
         * The only numeric field is a primitive double, so it defaults to 0.0 and cannot be null,
         * unlike the text amounts elsewhere in this package. It is binary floating point, so 0.1 +
         * 0.2 gives 0.30000000000000004; rounding for display is up to the caller.
         */
        private double productMoney;
        private String productOriginal;
        private String projectDuration;
        private String projectName;
        private String projectNumber;
        private String projectTypeid;
        private String projectTypename;
        private String remark;
        private String type;
        private String typeId;
        private String typeName;
        private String useFlow;
        private String usePart;
        private String useProduct;
        private String userId;
        private String userName;

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public String getNumberNuit() {
            return numberNuit;
        }

        public String getProductDescimg() {
            return productDescimg;
        }

        public void setProductDescimg(String productDescimg) {
            this.productDescimg = productDescimg;
        }

        public String getProductEfficacy() {
            return productEfficacy;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public double getProductMoney() {
            return productMoney;
        }

        /**
         * Replaces the price in place; every holder of this same row object sees the new value.
         */
        public void setProductMoney(double productMoney) {
            this.productMoney = productMoney;
        }

        public String getProductOriginal() {
            return productOriginal;
        }

        public String getProjectDuration() {
            return projectDuration;
        }

        public void setProjectDuration(String projectDuration) {
            this.projectDuration = projectDuration;
        }

        public String getProjectName() {
            return projectName;
        }

        /**
         * Overwrites the name on this row object; anyone holding the same instance sees the
         * change.
         */
        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectNumber() {
            return projectNumber;
        }

        public String getProjectTypeid() {
            return projectTypeid;
        }

        /**
         * projectTypeid and projectTypename have separate setters, so updating one leaves the
         * other unchanged; keep them in step when changing a row's type.
         */
        public void setProjectTypeid(String projectTypeid) {
            this.projectTypeid = projectTypeid;
        }

        public String getProjectTypename() {
            return projectTypename;
        }

        public void setProjectTypename(String projectTypename) {
            this.projectTypename = projectTypename;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getType() {
            return type;
        }

        /**
         * Sets type only; typeId and typeName have no setters and keep the values they were given.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUseFlow() {
            return useFlow;
        }

        public String getUsePart() {
            return usePart;
        }

        public String getUseProduct() {
            return useProduct;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * userId and userName are likewise set independently of each other.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
