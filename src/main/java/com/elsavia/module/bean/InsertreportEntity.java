/*
 * Bundles a client's id and name with a report project and a report result, all text written
 * through setters. With no getters, the values can be read only by reflection.
 */
package com.elsavia.module.bean;

public class InsertreportEntity {

    private String clientId;
    private String clientName;
    private String reportProject;
    private String reportResult;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setReportProject(String reportProject) {
        this.reportProject = reportProject;
    }

    public void setReportResult(String reportResult) {
        this.reportResult = reportResult;
    }
}
