/*
 * Holds one attendance member's name, duty and user id, fixed at construction and readable through
 * getters. It implements Serializable and all three fields are Strings, so an instance can be
 * serialized whole.
 */
package com.elsavia.module.bean.normalbean;

import java.io.Serializable;

public class AddAttendanceMemberBean implements Serializable {

    private String clerkName;
    private String gloveDuty;
    private String userId;

    public AddAttendanceMemberBean(String clerkName, String gloveDuty, String userId) {
        this.clerkName = clerkName;
        this.gloveDuty = gloveDuty;
        this.userId = userId;
    }

    public String getClerkName() {
        return clerkName;
    }

    public String getGloveDuty() {
        return gloveDuty;
    }

    public String getUserId() {
        return userId;
    }
}
