/*
 * Holds one trade record in public fields with no accessors; only id is numeric.
 */
package com.elsavia.module.bean;

public class Trade {

    public String createDate;
    public String dealMoney;
    public String dealRemark;
    public long id;
    public String rembType;
}
