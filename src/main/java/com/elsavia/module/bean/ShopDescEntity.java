/*
 * Holds flat shop details: a URL, two coin-payment strings, an express label, two double amounts
 * and a shop name.
 */
package com.elsavia.module.bean;

public class ShopDescEntity {

    private String URL;
    private String coinPay;
    private String coinPaycount;
    private String expressage;
    /**
     * Amounts are doubles, so adding them can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double expressageMoney;
    private double money;
    private String shopName;

    public String getURL() {
        return URL;
    }

    public String getCoinPay() {
        return coinPay;
    }

    public String getCoinPaycount() {
        return coinPaycount;
    }

    public String getExpressage() {
        return expressage;
    }

    public double getExpressageMoney() {
        return expressageMoney;
    }

    public double getMoney() {
        return money;
    }

    public String getShopName() {
        return shopName;
    }
}
