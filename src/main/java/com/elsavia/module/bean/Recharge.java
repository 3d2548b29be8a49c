/*
 * Exposes create_date and money as public fields, but id only through a getter.
 */
package com.elsavia.module.bean;

public class Recharge {

    public String create_date;
    private long id;
    public String money;

    public long getId() {
        return id;
    }
}
