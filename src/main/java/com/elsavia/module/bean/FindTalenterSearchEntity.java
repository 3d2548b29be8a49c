/*
 * A reply whose data stays untyped, whatever object fills it.
 */
package com.elsavia.module.bean;

public class FindTalenterSearchEntity {

    private Object data;

    public Object getData() {
        return data;
    }
}
