/*
 * Request body holding only a list of brand names.
 */
package com.elsavia.module.bean.requestbean;

import java.util.List;

public class ReqHomeEverydayEntity {

    private List<String> brandList;

    public void setBrandList(List<String> brandList) {
        this.brandList = brandList;
    }
}
