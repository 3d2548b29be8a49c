/*
 * Carries a label name with the adding user's id and name and a commercial code, all as text set
 * through setters. With no getters, the values can be read only by reflection.
 */
package com.elsavia.module.bean;

public class InsertLableEntity {

    private String addUserid;
    private String addUsername;
    private String commercialCode;
    private String lableName;

    public void setAddUserid(String addUserid) {
        this.addUserid = addUserid;
    }

    public void setAddUsername(String addUsername) {
        this.addUsername = addUsername;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }
}
