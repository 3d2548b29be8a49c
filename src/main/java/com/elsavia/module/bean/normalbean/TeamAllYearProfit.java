/*
 * Holds a label in month and a profit value, both text and fixed once the constructor runs.
 */
package com.elsavia.module.bean.normalbean;

public class TeamAllYearProfit {

    private String month;
    private String profit;

    public TeamAllYearProfit(String month, String profit) {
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
