/*
 * Carries a single boolean flag, which is read-only and false by default.
 */
package com.elsavia.module.bean;

public class ShopOrderEntity {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
