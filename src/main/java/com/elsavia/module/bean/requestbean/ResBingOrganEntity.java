/*
 * Mutable request bean that binds a user to an organisation by invite code, holding two String
 * fields that are stored and returned unchanged.
 */
package com.elsavia.module.bean.requestbean;

public class ResBingOrganEntity {
    /*
    必传字段
        invitecode      ---> 邀请码
        userId          --->用户id
     */
    private String invitecode;
    /**
     * Neither field is checked, so a null user id or invite code is passed on unchanged.
     */
    private String userId;

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
