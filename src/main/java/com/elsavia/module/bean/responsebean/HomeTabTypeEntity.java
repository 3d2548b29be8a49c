/*
 * Wraps a success flag and a list of tab type entries, each with a read-only id and name plus a
 * selected flag that can be changed after the object is built.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class HomeTabTypeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        /**
         * The only writable field; it starts false, so no entry is selected until setSelected is
         * called.
         */
        private boolean selected;
        private String typeId;
        private String typeName;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
