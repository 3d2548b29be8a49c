/*
 * Wraps an ArrayList of DataBean items and a boolean flag. Unlike most items here, DataBean
 * exposes setters for its ids, name and two boolean states, so callers can edit loaded items or
 * fill new ones by hand. brandsIcon, brandsIntroduce and companyId have no setters and stay null
 * on an item built that way.
 */
package com.elsavia.module.bean.responsebean;

import java.util.ArrayList;

public class FindInstrumentSecondEntity {

    private ArrayList<DataBean> data;
    private boolean flag;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String brandsIcon;
        private String brandsId;
        private String brandsIntroduce;
        private String brandsName;
        private String companyId;
        /**
         * frist and selected default to false. Their setters change only their own field, so
         * keeping one item selected among many is left to the caller.
         */
        private boolean frist;
        private boolean selected;
        private String typeId;

        public String getBrandsIcon() {
            return brandsIcon;
        }

        public String getBrandsId() {
            return brandsId;
        }

        public void setBrandsId(String brandsId) {
            this.brandsId = brandsId;
        }

        public String getBrandsIntroduce() {
            return brandsIntroduce;
        }

        public String getBrandsName() {
            return brandsName;
        }

        public void setBrandsName(String brandsName) {
            this.brandsName = brandsName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public boolean isFrist() {
            return frist;
        }

        public void setFrist(boolean frist) {
            this.frist = frist;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
