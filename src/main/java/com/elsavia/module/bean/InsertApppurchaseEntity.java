/*
 * Collects the settings of one offer record through setters only: title and content text, price
 * text, a join count, two long time values and a share link. No getter exists, so the values can
 * leave the object only by reflection, not through its own API.
 */
package com.elsavia.module.bean;

public class InsertApppurchaseEntity {

    private String commercialCode;
    private String content;
    private String joinNumber;
    private String markNeed;
    private String minimumPrice;
    /**
     * openDate and overDate stay 0 until set, and no order between them is enforced.
     */
    private long openDate;
    private String originalPrice;
    private long overDate;
    private String shareUrl;
    private String title;
    private String tokenCode;

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public void setMarkNeed(String markNeed) {
        this.markNeed = markNeed;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOverDate(long overDate) {
        this.overDate = overDate;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }
}
