/*
 * Mutable query bean for a paged appointment list, filtered by date, state, teacher, merchant,
 * role and consume code. makeDate, queryParam and consumeCode start as "", so an unset filter is
 * sent empty rather than null. Only consumeCode's getter also maps a later null back to "".
 */
package com.elsavia.module.bean.requestbean;

import android.text.TextUtils;

public class GetSelectmakeEntity {
      /*
        makeDate 01 2018-6-7 02 2018-06 其他 字符串空
        queryParam 非必填，手机号或者姓名
        makeState:0 未开始,1 进行中,2 已完成,3 已过期
        makeTeacherid:如果角色是顾问passwordMd5， 其他角色为userid
        commercialCode:如果角色是顾问passwordMd5， 其他角色为userid
        page:1
     */

    private String makeDate = "";
    /**
     * Defaults to "" so that no search text means no filter; setQueryParam(null) would still make
     * the getter return null.
     */
    private String queryParam = "";
    private String makeState;
    private String makeTeacherid;
    private String commercialCode;
    /**
     * Primitive int defaulting to 0, while the header shows page 1, so a caller has to set the
     * page explicitly.
     */
    private int page;
    /**
     * The role is not in the header list and has no default, so it stays null until set.
     */
    private String commRole;
    /**
     * Starts as "", and getConsumeCode maps null or empty to "", so this filter is never null on
     * read.
     */
    private String consumeCode = "";

    public String getMakeDate() {
        return makeDate;
    }

    public void setMakeDate(String makeDate) {
        this.makeDate = makeDate;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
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

    public String getCommercialCode() {
        return commercialCode;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCommRole() {
        return commRole;
    }

    public void setCommRole(String commRole) {
        this.commRole = commRole;
    }

    public void setConsumeCode(String consumeCode) {
        this.consumeCode = consumeCode;
    }

    public String getConsumeCode() {
        return TextUtils.isEmpty(consumeCode) ? "" : consumeCode;
    }
}
