/*
 * Holds a flag and a list of Serializable project rows. Each row has an id, a name, a description,
 * an icon, a type name, an included count and a price, with the numbers kept as text.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetcompanyProjectEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Static, so each row serializes without the outer object.
     */
    public static class DataBean implements Serializable {

        private String commercialCode;
        /**
         * The count is text as well.
         */
        private String includeCnt;
        private String projectDesc;
        private String projectId;
        private String projectIocn;
        /**
         * The price is a String here, unlike the double price in the project list rows, so it must
         * be parsed before arithmetic.
         */
        private String projectMoney;
        private String projectName;
        private String typeName;

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getIncludeCnt() {
            return includeCnt;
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

        public String getTypeName() {
            return typeName;
        }
    }
}
