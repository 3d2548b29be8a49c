/*
 * Pairs a profit string with a time string, both read-only through getters.
 */
package com.elsavia.module.bean.responsebean;

public class ProfitPageItemBean {

    private String profit;
    private String time;

    public String getProfit() {
        return profit;
    }

    public String getTime() {
        return time;
    }
}
