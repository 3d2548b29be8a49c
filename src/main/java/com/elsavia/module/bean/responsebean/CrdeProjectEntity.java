/*
 * Wraps a list of DataBean items and a boolean flag, where each item is a flat record of nineteen
 * strings and one long createDate. The wrapper and every item expose getters only, so loaded data
 * cannot be changed through this API. The list itself is returned directly, however, and callers
 * can still edit it.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class CrdeProjectEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Implements Serializable while the wrapper does not, so single items can be serialized on
     * their own. With no serialVersionUID declared, the JVM derives one from the class shape, so
     * editing the fields breaks reading older serialized copies.
     */
    public static class DataBean implements Serializable {

        private String cardType;
        private String commercialCode;
        private String companyId;
        private String companyName;
        private long createDate;
        private String groupByKey;
        private String includeCnt;
        private String isPutaway;
        /**
         * oncePrice, includeCnt, projectMoney and sharePercent are all Strings, so any arithmetic
         * or comparison needs parsing first. A null or non-numeric value must be handled by the
         * caller.
         */
        private String oncePrice;
        private String onceTime;
        private String otherDesc;
        private String projectCode;
        private String projectDesc;
        private String projectId;
        private String projectIocn;
        private String projectMoney;
        private String projectName;
        private String sharePercent;
        private String typeId;
        private String typeName;

        public String getCardType() {
            return cardType;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getGroupByKey() {
            return groupByKey;
        }

        public String getIncludeCnt() {
            return includeCnt;
        }

        public String getIsPutaway() {
            return isPutaway;
        }

        public String getOncePrice() {
            return oncePrice;
        }

        public String getOnceTime() {
            return onceTime;
        }

        public String getOtherDesc() {
            return otherDesc;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectDesc() {
            return projectDesc;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectIocn() {
            return projectIocn;
        }

        public String getProjectMoney() {
            return projectMoney;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSharePercent() {
            return sharePercent;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
