/*
 * Flag plus a list of labels with counts, each as text; both the response and its entries are
 * Serializable.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike most sibling responses, the outer class is Serializable, so the whole result can go in a
 * Bundle.
 */
public class selectshopevauate implements Serializable {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean implements Serializable {

        private String labelName;
        private String labelNumber;

        public String getLabelName() {
            return labelName;
        }

        public String getLabelNumber() {
            return labelNumber;
        }
    }
}
