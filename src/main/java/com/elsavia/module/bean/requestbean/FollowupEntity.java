/*
 * Mutable request bean for recording a follow-up with a customer. It carries the record text, a
 * time as a long and the ids of the customer, merchant and project, plus display names and an
 * attachment count. Fields are stored and returned exactly as set.
 */
package com.elsavia.module.bean.requestbean;

/**
 * Plain accessors only; no field is required or checked by the class itself.
 */
public class FollowupEntity {
     /*
      必传字段
      clientId:顾客id
      commercialCode:商户号
      allAddress:商户id
      allRecord:记录内容
      allDate:记录时间
      projectId:项目id    可选
     */

    private long allDate;
    /**
     * Optional project link; left null when the follow-up has no project, with projectName beside
     * it for display.
     */
    private String projectId;
    private String projectName;
    /**
     * Primitive int, so with no attachments set it reads as 0.
     */
    private int accessoryCount;
    /**
     * Adder id and user name do not appear in the required list above.
     */
    private String addUserid;
    private String userName;
    private String commercialCode;
    private String clientId;
    private String clientName;
    private String allAddress;
    private String allRecord;

    /**
     * Record time as a long; an unset value reads as 0.
     */
    public long getAllDate() {
        return allDate;
    }

    public void setAllDate(long allDate) {
        this.allDate = allDate;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getAccessoryCount() {
        return accessoryCount;
    }

    public void setAccessoryCount(int accessoryCount) {
        this.accessoryCount = accessoryCount;
    }

    public String getAddUserid() {
        return addUserid;
    }

    public void setAddUserid(String addUserid) {
        this.addUserid = addUserid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress;
    }

    public String getAllRecord() {
        return allRecord;
    }

    public void setAllRecord(String allRecord) {
        this.allRecord = allRecord;
    }
}
