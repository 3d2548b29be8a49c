/*
 * A single-object reply: a flag plus one DataBean of a company's introduction, address, icon, name
 * and phone, all text with getters only.
 */
package com.elsavia.module.bean;

public class FindPrefectureInformationEntity {

    private DataBean data;
    /**
     * A boolean field, so a reply without the flag reads as false.
     */
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String brandIntroduction;
        private String companyAdd;
        private String companyIcon;
        private String companyName;
        private String phone;

        public String getBrandIntroduction() {
            return brandIntroduction;
        }

        public String getCompanyAdd() {
            return companyAdd;
        }

        public String getCompanyIcon() {
            return companyIcon;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
