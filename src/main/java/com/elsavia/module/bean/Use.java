/*
 * One usage record with public fields, except id, which can only be read through getId.
 */
package com.elsavia.module.bean;

public class Use {

    public String howMuch;
    private long id;
    public String infoRemark;
    public String isOpen;
    public String itemName;
    public String useCnt;
    public long useDate;
    public String useTime;

    public long getId() {
        return id;
    }
}
