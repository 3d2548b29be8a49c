/*
 * Exposes one public list of Recharge entries, with no getter or flag.
 */
package com.elsavia.module.bean;

import java.util.List;

public class RechargeData {

    public List<Recharge> data;
}
