/*
 * Holds four string values with plain getters and setters. Unlike the other holders here, it has
 * no flag, msg or data wrapper. Nothing is validated, so any field never set reads as null.
 */
package com.elsavia.module.bean.responsebean;

public class GetCntEntity {

    private String commRole;
    private String commercialCode;
    private String makeState;//老师是否置顶（是和否
    private String makeTeacherid;

    public String getCommRole() {
        return commRole;
    }

    public void setCommRole(String commRole) {
        this.commRole = commRole;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getMakeState() {
        return makeState;
    }

    public void setMakeState(String makeState) {
        this.makeState = makeState;
    }

    public String getMakeTeacherid() {
        return makeTeacherid;
    }

    public void setMakeTeacherid(String makeTeacherid) {
        this.makeTeacherid = makeTeacherid;
    }
}
