/*
 * Request body of three strings: a commercial code, a project id and an isPutaway value.
 */
package com.elsavia.module.bean.requestbean;

public class CommProject {

    private String commercialCode;
    /**
     * Held as a String rather than a boolean, so which values count as valid is decided by
     * whatever reads it.
     */
    private String isPutaway;
    private String projectId;

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setIsPutaway(String isPutaway) {
        this.isPutaway = isPutaway;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
