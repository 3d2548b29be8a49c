/*
 * Holds a flag and an untyped list; elements are Object, so each needs an instanceof check before
 * casting.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class HomeBeautyBean {

    private List<Object> data;
    private boolean flag;

    public List<Object> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }
}
