/*
 * Pairs an untyped list with a boolean flag, both readable but with no setters.
 */
package com.elsavia.module.bean;

import java.util.List;

public class MonthIncomeEntity {

    private List<Object> data;
    private boolean flag;

    public List<Object> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }
}
