/*
 * Wraps a flag and a list of entries, each pairing a property type with three suggestion texts.
 */
package com.elsavia.module.bean;

import java.util.List;

public class SkintypeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * All four fields are read-only Strings that stay null until assigned through reflection, so
     * display code has to handle null.
     */
    public static class DataBean {

        private String professorSuggest;
        private String propertyType;
        private String repairSuggest;
        private String synthesizeSuggest;

        public String getProfessorSuggest() {
            return professorSuggest;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public String getRepairSuggest() {
            return repairSuggest;
        }

        public String getSynthesizeSuggest() {
            return synthesizeSuggest;
        }
    }
}
