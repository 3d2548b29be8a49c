/*
 * Wraps a flag and a list of company rows that also serve as section entries for a sectioned list
 * adapter. Each row is either a header or a company with a name, short name, icon, id, address,
 * phone and brand introduction.
 */
package com.elsavia.module.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.io.Serializable;
import java.util.List;

public class TrumpEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Extending SectionEntity<Object> adds the header flag and header text. Serializable lets a
     * single row be serialized on its own.
     */
    public static class DataBean extends SectionEntity<Object> implements Serializable {

        private String brandIntroduction;
        private String companyAdd;
        private String companyIcon;
        private String companyId;
        private String companyName;
        private String phone;
        private String shortName;

        /**
         * The only constructor takes the header flag and header text. Company fields start null,
         * and afterwards only the name, icon and id can be set.
         */
        public DataBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public String getBrandIntroduction() {
            return brandIntroduction;
        }

        public String getCompanyAdd() {
            return companyAdd;
        }

        public String getCompanyIcon() {
            return companyIcon;
        }

        public void setCompanyIcon(String companyIcon) {
            this.companyIcon = companyIcon;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPhone() {
            return phone;
        }

        public String getShortName() {
            return shortName;
        }
    }
}
