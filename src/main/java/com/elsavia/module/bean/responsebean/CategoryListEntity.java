/*
 * Response wrapper holding a success flag and a list of CategoryEntity nodes, both read-only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class CategoryListEntity {

    private List<CategoryEntity> data;
    private boolean flag;

    public List<CategoryEntity> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }
}
