/*
 * Flag with an untyped list; callers cast each element themselves.
 */
package com.elsavia.module.demo;

import java.util.List;

public class DemoBean {

    private List<Object> data;
    private boolean flag;

    public List<Object> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }
}
