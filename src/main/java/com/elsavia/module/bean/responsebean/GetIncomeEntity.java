/*
 * Holds only a flag, false until set; no payload is carried.
 */
package com.elsavia.module.bean.responsebean;

public class GetIncomeEntity {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
