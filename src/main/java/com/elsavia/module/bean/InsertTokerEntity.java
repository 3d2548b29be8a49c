/*
 * Gathers one record with a name, money text, a use count and rule, a share link, a token code and
 * a time window, all set through setters with no getters. The two window bounds are longs that
 * default to 0. Every other value is text, so numbers such as useCount are stored unparsed.
 */
package com.elsavia.module.bean;

public class InsertTokerEntity {

    private String markMoney;
    private long openDate;
    private String other;
    private long overDate;
    private String shareUrl;
    private String tokenCode;
    private String tookeenName;
    private String useCount;
    private String useRule;

    public void setMarkMoney(String markMoney) {
        this.markMoney = markMoney;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setOverDate(long overDate) {
        this.overDate = overDate;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public void setTookeenName(String tookeenName) {
        this.tookeenName = tookeenName;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }
}
