/*
 * Wraps a flag and a list of type entries, each an id and a name.
 */
package com.elsavia.module.bean;

import java.util.List;

public class ShopParent {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String typeId;
        private String typeName;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Only the name can change after creation; typeId keeps whatever value it was first given.
         */
        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
