/*
 * Mutable request bean that changes an appointment's state, identified by its makeId.
 */
package com.elsavia.module.bean.requestbean;

import android.text.TextUtils;

public class ChangeAppointmentEntity {
    /*
        必传字段
        state 0 未服务 1 服务中 2 已服务 3 过期
        makeId 预约记录id

     */

    private String makeId;
    private String state;
    /**
     * Starts as "", and the getter maps null back to "", so getConsumeCode never returns null even
     * after setConsumeCode(null).
     */
    private String consumeCode = "";

    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }

    public String getConsumeCode() {
        return TextUtils.isEmpty(consumeCode) ? "" : consumeCode;
    }
}
