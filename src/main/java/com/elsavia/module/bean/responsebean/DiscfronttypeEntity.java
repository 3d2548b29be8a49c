/*
 * Holds only a boolean flag, false unless filled, with no data payload.
 */
package com.elsavia.module.bean.responsebean;

public class DiscfronttypeEntity {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
