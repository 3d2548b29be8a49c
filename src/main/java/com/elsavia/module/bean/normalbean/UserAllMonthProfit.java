/*
 * Pairs a month label with a profit value as text; neither can change after construction, and
 * neither is parsed.
 */
package com.elsavia.module.bean.normalbean;

public class UserAllMonthProfit {

    private String month;
    private String profit;

    public UserAllMonthProfit(String month, String profit) {
        this.month = month;
        this.profit = profit;
    }

    public String getMonth() {
        return month;
    }

    public String getProfit() {
        return profit;
    }
}
