/*
 * Mutable request bean for a weekly appointment query, holding a merchant code and a consume code.
 */
package com.elsavia.module.bean.requestbean;

import android.text.TextUtils;

public class WeekMakeEntity {
     /*
    必传
    commercialCode:商户号
    consumeCode:消费类型

     */

    private String commercialCode;
    private String consumeCode;

    public String getCommercialCode() {
        // Both getters map null or empty to "", so the request never carries null for either
        // field.
        return TextUtils.isEmpty(commercialCode) ? "" : commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public String getConsumeCode() {
        return TextUtils.isEmpty(consumeCode) ? "" : consumeCode;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }
}
