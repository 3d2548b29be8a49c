/*
 * Holds a list of brand names, a page string and a user id, each written through its own setter.
 */
package com.elsavia.module.bean.requestbean;

import java.util.List;

public class ResYourLoveEntity {

    private List<String> brandList;
    private String page;
    private String userId;

    public void setBrandList(List<String> brandList) {
        this.brandList = brandList;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
