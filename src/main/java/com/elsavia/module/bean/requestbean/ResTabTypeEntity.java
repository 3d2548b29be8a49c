/*
 * Holds a list of brand names and a type id, both written through setters only.
 */
package com.elsavia.module.bean.requestbean;

import java.util.List;

public class ResTabTypeEntity {

    private List<String> brandList;
    private String typeId;

    public void setBrandList(List<String> brandList) {
        this.brandList = brandList;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
