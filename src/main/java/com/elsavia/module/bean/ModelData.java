/*
 * Holds nine values for one model entry, seven as strings and two counts as ints. Each value is
 * read and written through a plain getter and setter with no checks, parsing or derived values.
 * The fields are independent, so they may be set in any order and any of them may be left unset.
 */
package com.elsavia.module.bean;

import java.io.Serializable;

/**
 * Serializable holds only while every field is serializable, as String and int are. A field of a
 * non-serializable type would make writing an instance throw NotSerializableException.
 */
public class ModelData implements Serializable {

    private String marketCount;
    private String modelsId;
    private String modelsName1;
    private String modelsName2;
    /**
     * Unset, orderSum and repertoryCount read as 0, while price and the other strings read as
     * null.
     */
    private int orderSum;
    private String price;
    private int repertoryCount;
    private String sku1;
    private String sku2;

    public String getMarketCount() {
        return marketCount;
    }

    public void setMarketCount(String marketCount) {
        this.marketCount = marketCount;
    }

    public String getModelsId() {
        return modelsId;
    }

    public void setModelsId(String modelsId) {
        this.modelsId = modelsId;
    }

    public String getModelsName1() {
        return modelsName1;
    }

    public void setModelsName1(String modelsName1) {
        this.modelsName1 = modelsName1;
    }

    public String getModelsName2() {
        return modelsName2;
    }

    public void setModelsName2(String modelsName2) {
        this.modelsName2 = modelsName2;
    }

    public int getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(int orderSum) {
        this.orderSum = orderSum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getRepertoryCount() {
        return repertoryCount;
    }

    public void setRepertoryCount(int repertoryCount) {
        this.repertoryCount = repertoryCount;
    }

    public String getSku1() {
        return sku1;
    }

    public void setSku1(String sku1) {
        this.sku1 = sku1;
    }

    public String getSku2() {
        return sku2;
    }

    public void setSku2(String sku2) {
        this.sku2 = sku2;
    }
}
