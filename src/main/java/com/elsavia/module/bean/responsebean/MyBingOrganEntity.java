/*
 * Holds a success flag read through isFlag, and declares a nested DataEntity carrying one orgId
 * string.
 */
package com.elsavia.module.bean.responsebean;

public class MyBingOrganEntity {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public static class DataEntity {

        private String orgId;

        public String getOrgId() {
            return orgId;
        }
    }
}
