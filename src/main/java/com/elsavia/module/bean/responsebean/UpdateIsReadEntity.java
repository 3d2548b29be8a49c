/*
 * Holds only a flag; unless set from outside it reads false.
 */
package com.elsavia.module.bean.responsebean;

public class UpdateIsReadEntity {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
