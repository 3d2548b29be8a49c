/*
 * Groups the goods of one cart section with a coinPay value and a selected flag for the whole
 * group.
 */
package com.elsavia.module.bean.normalbean;

import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import java.util.ArrayList;

public class ShoppingCarGoods {

    private String coinPay;
    private ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans;
    private boolean fatherSelected;
    /**
     * Set only by the constructor and has no getter.
     */
    private int id;

    /**
     * Keeps the caller's list reference, so later edits to that list, or to the one returned by
     * getDataBeans, are shared with this object.
     */
    public ShoppingCarGoods(int id, String coinPay, ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans) {
        this.id = id;
        this.coinPay = coinPay;
        this.dataBeans = dataBeans;
    }

    public String getCoinPay() {
        return coinPay;
    }

    public ArrayList<ShoppingCarBuyGoodEntity.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public boolean isFatherSelected() {
        return fatherSelected;
    }

    public void setFatherSelected(boolean fatherSelected) {
        this.fatherSelected = fatherSelected;
    }
}
