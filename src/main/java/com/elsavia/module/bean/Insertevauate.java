/*
 * Carries one evaluation of a shop order: text, a label, a picture reference, an int score, a show
 * value, and the shop, order and user identity fields. Only isShow can be read back through a
 * getter. The other values are set-only and can be read only by reflection.
 */
package com.elsavia.module.bean;

public class Insertevauate {

    private String evaluateCountent;
    private String evaluateLabel;
    private String evaluatePicture;
    /**
     * evaluateScore defaults to 0 if never set, and no range is enforced here.
     */
    private int evaluateScore;
    /**
     * isShow is a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    private String isShow;
    private String shopId;
    private String shopOrderId;
    private String userIcon;
    private String userId;
    private String userName;

    public void setEvaluateCountent(String evaluateCountent) {
        this.evaluateCountent = evaluateCountent;
    }

    public void setEvaluateLabel(String evaluateLabel) {
        this.evaluateLabel = evaluateLabel;
    }

    public void setEvaluatePicture(String evaluatePicture) {
        this.evaluatePicture = evaluatePicture;
    }

    public void setEvaluateScore(int evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
