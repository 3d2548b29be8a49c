/*
 * Response wrapper holding a success flag and a list of staff records, where each DataBean
 * describes one clerk. A row covers identity and contact details, department and duty, education,
 * marital status, entry date and state, plus the ids that link the clerk to a grove, a role and a
 * commercial code. The wrapper has only getters, so its list and flag can only be filled by
 * reflection, for example by a JSON deserializer. Most row fields have both a getter and a setter,
 * so a loaded row can be read and edited in place.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class AddGrovedEntity {

    private List<DataBean> data;
    /**
     * A primitive boolean, so it is false until populated. This wrapper has no message field
     * explaining a false result.
     */
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Serializable while the outer class is not, so single rows can go through Java serialization
     * but the wrapper cannot. No serialVersionUID is declared, so the JVM derives one from the
     * class shape; adding, removing or renaming a field stops copies written before the change
     * from being read back.
     */
    public static class DataBean implements Serializable {

        /**
         * addUserid has a setter but no getter, while userId further down has a getter but no
         * setter. Code that copies a row field by field has to account for both.
         */
        private String addUserid;
        /**
         * Date-like values such as clerkDay and netryDate are plain strings, so their format is
         * whatever was stored and nothing here parses it.
         */
        private String clerkDay;
        private String clerkDept;
        private String clerkIcon;
        private String clerkName;
        private String clerkPhone;
        private String clerkSex;
        private String clerkState;
        private String commGroveId;
        private String commRoleId;
        private String commercialCode;
        private String contactAddress;
        private String educationLevel;
        private String educationSchool;
        private String groveDuty;
        private String isMarried;
        private String netryDate;
        private String remark;
        private String userId;

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public String getClerkDay() {
            return clerkDay;
        }

        public void setClerkDay(String clerkDay) {
            this.clerkDay = clerkDay;
        }

        public String getClerkDept() {
            return clerkDept;
        }

        public void setClerkDept(String clerkDept) {
            this.clerkDept = clerkDept;
        }

        public String getClerkIcon() {
            return clerkIcon;
        }

        public void setClerkIcon(String clerkIcon) {
            this.clerkIcon = clerkIcon;
        }

        public String getClerkName() {
            return clerkName;
        }

        public void setClerkName(String clerkName) {
            this.clerkName = clerkName;
        }

        public String getClerkPhone() {
            return clerkPhone;
        }

        public void setClerkPhone(String clerkPhone) {
            this.clerkPhone = clerkPhone;
        }

        public String getClerkSex() {
            return clerkSex;
        }

        public void setClerkSex(String clerkSex) {
            this.clerkSex = clerkSex;
        }

        public String getClerkState() {
            return clerkState;
        }

        public void setClerkState(String clerkState) {
            this.clerkState = clerkState;
        }

        public String getCommGroveId() {
            return commGroveId;
        }

        public void setCommGroveId(String commGroveId) {
            this.commGroveId = commGroveId;
        }

        public String getCommRoleId() {
            return commRoleId;
        }

        public void setCommRoleId(String commRoleId) {
            this.commRoleId = commRoleId;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getEducationLevel() {
            return educationLevel;
        }

        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getEducationSchool() {
            return educationSchool;
        }

        public void setEducationSchool(String educationSchool) {
            this.educationSchool = educationSchool;
        }

        public String getGroveDuty() {
            return groveDuty;
        }

        public void setGroveDuty(String groveDuty) {
            this.groveDuty = groveDuty;
        }

        public String getIsMarried() {
            return isMarried;
        }

        public void setIsMarried(String isMarried) {
            this.isMarried = isMarried;
        }

        public String getNetryDate() {
            return netryDate;
        }

        public void setNetryDate(String netryDate) {
            this.netryDate = netryDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUserId() {
            return userId;
        }
    }
}
