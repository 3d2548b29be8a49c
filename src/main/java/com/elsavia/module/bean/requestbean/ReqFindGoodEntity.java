/*
 * Request body pairing a list of brand names with a page number that is given as a string.
 */
package com.elsavia.module.bean.requestbean;

import java.util.List;

public class ReqFindGoodEntity {

    private List<String> brandList;
    private String page;

    public void setBrandList(List<String> brandList) {
        this.brandList = brandList;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
