/*
 * Read-only user profile response: a list of DataBean entries, each describing one user with
 * identity, company, commercial, grade, invitation, balance and contact fields. No code shown
 * assigns any field, so every getter returns null until something outside fills the object. There
 * is no flag or message here, unlike most sibling responses.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class UserInfoEntity {

    /**
     * A list even for one user, so callers pick an element and must handle an empty or null list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every field is a String, including counts and amounts such as bangCoin, myCnt and
         * surplus_money, so callers parse them before arithmetic.
         */
        private String authorizationTeamid;
        private String bangCoin;
        private String commRoleId;
        private String commercialCode;
        private String commercialName;
        private String companyId;
        private String companyName;
        private String grade;
        private String invitationCode;
        private String iocImg;
        private String myCnt;
        private String phone;
        private String realName;
        /**
         * The only snake_case name here; its getter keeps the same spelling, getSurplus_money.
         */
        private String surplus_money;
        private String unionid;
        private String userId;
        private String userName;

        public String getAuthorizationTeamid() {
            return authorizationTeamid;
        }

        public String getBangCoin() {
            return bangCoin;
        }

        public String getCommRoleId() {
            return commRoleId;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public String getCommercialName() {
            return commercialName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getGrade() {
            return grade;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getIocImg() {
            return iocImg;
        }

        public String getMyCnt() {
            return myCnt;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public String getSurplus_money() {
            return surplus_money;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
