/*
 * Request body for a fault report: the device it concerns, a free-text description, up to three
 * attachments, a type id and name, and the reporting user. Every field is a String set through its
 * own setter, and none can be read back through a getter.
 */
package com.elsavia.module.bean.requestbean;

public class FeedBackEntity {

    private String deviceCode;
    private String deviceName;
    private String faultDescribe;
    /**
     * file1 to file3 are three fixed slots rather than a list, so a fourth attachment would need a
     * new field; any slot that is never set stays null.
     */
    private String file1;
    private String file2;
    private String file3;
    private String typeId;
    private String typeName;
    private String userId;
    private String userName;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFaultDescribe(String faultDescribe) {
        this.faultDescribe = faultDescribe;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    public void setFile2(String file2) {
        this.file2 = file2;
    }

    public void setFile3(String file3) {
        this.file3 = file3;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
