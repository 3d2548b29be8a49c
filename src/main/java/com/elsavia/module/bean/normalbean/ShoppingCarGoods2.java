/*
 * Groups cart goods of the ShoppingCarBuyGoodEntity3 kind with a group-wide selected flag, which
 * starts false.
 */
package com.elsavia.module.bean.normalbean;

import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import java.util.ArrayList;

public class ShoppingCarGoods2 {

    private ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans;
    private boolean fatherSelected;
    private int id;

    /**
     * Stores id with no getter and keeps the list by reference, so callers and this object share
     * any later edits to it.
     */
    public ShoppingCarGoods2(int id, ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans) {
        this.id = id;
        this.dataBeans = dataBeans;
    }

    public ArrayList<ShoppingCarBuyGoodEntity3.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public boolean isFatherSelected() {
        return fatherSelected;
    }

    public void setFatherSelected(boolean fatherSelected) {
        this.fatherSelected = fatherSelected;
    }
}
