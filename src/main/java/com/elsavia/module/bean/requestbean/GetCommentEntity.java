/*
 * Request body for a page of comments, filtered by shop id and evaluation label.
 */
package com.elsavia.module.bean.requestbean;

public class GetCommentEntity {

    private String evaluateLabel;
    /**
     * A primitive int, so it holds 0 when setPage is never called, while the String fields stay
     * null.
     */
    private int page;
    private String shopId;

    public void setEvaluateLabel(String evaluateLabel) {
        this.evaluateLabel = evaluateLabel;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
