/*
 * Query body combining a brand list with a type id, a label id and a page number; every field
 * except the list is a string.
 */
package com.elsavia.module.bean.requestbean;

import java.util.List;

public class ShoptypeEntity {

    private List<String> brandList;
    private String labelId;
    /**
     * Named pageNum, as in ProductQueryEntity, whereas ReqFindGoodEntity and ResYourLoveEntity
     * call their page field page.
     */
    private String pageNum;
    private String typeId;

    public void setBrandList(List<String> brandList) {
        this.brandList = brandList;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
