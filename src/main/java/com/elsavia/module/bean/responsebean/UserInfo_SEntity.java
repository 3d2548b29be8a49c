/*
 * Read-only response of a flag and one DataBean describing the current user: ids, grade, contact
 * details, balance, brand ids, a use list and a numeric userType. The outer class is not
 * Serializable but DataBean is, so only the inner object can be stored or passed as a Serializable
 * value.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class UserInfo_SEntity {

    private DataBean data;
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Java serialization of this bean also needs the runtime lists in brandsIds and use to be
     * serializable, as ArrayList is.
     */
    public static class DataBean implements Serializable {

        private List<String> brandsIds;
        private String commercialCode;
        private String grade;
        private String gradeId;
        private String gradeName;
        private String groveDuty;
        private String invitationCode;
        private String mobile;
        private String name;
        private String orgId;
        private String sex;
        private String shopId;
        /**
         * Here the balance is camelCase surplusMoney, unlike surplus_money in UserInfoEntity; both
         * are strings.
         */
        private String surplusMoney;
        private String unionid;
        private List<String> use;
        private String userId;
        private String userImgUrl;
        /**
         * The only primitive field besides the outer flag; absent from the input, it reads 0.
         */
        private int userType;

        public List<String> getBrandsIds() {
            return brandsIds;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public String getGrade() {
            return grade;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getGroveDuty() {
            return groveDuty;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getSex() {
            return sex;
        }

        public String getShopId() {
            return shopId;
        }

        public String getSurplusMoney() {
            return surplusMoney;
        }

        public String getUnionid() {
            return unionid;
        }

        public List<String> getUse() {
            return use;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public int getUserType() {
            return userType;
        }
    }
}
