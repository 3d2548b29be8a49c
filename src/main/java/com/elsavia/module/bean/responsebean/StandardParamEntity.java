/*
 * Read-only key and value pair; no code shown sets either field.
 */
package com.elsavia.module.bean.responsebean;

public class StandardParamEntity {

    private String k;
    private String v;

    public String getK() {
        return k;
    }

    public String getV() {
        return v;
    }
}
