/*
 * Product query body made of a list of brand names, a page number and a shop name.
 */
package com.elsavia.module.bean.requestbean;

import java.util.List;

public class ProductQueryEntity {

    private List<String> brandList;
    /**
     * The page number is a String here, unlike the int page in GetCommentEntity.
     */
    private String pageNum;
    private String shopName;

    public void setBrandList(List<String> brandList) {
        this.brandList = brandList;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
