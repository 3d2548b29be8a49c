/*
 * Holds a reply that lists comm roles, each an id and a name in the nested bean, beside one
 * boolean flag.
 */
package com.elsavia.module.bean;

import java.util.List;

public class ListCommRoleEntity {

    private List<DataBean> data;
    private boolean flag;

    /**
     * Returns the list itself, null if never filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String commRoleId;
        private String commRoleName;

        public String getCommRoleId() {
            return commRoleId;
        }

        public String getCommRoleName() {
            return commRoleName;
        }
    }
}
