/*
 * Wraps a list of DataBean items and a boolean flag; each item holds five strings read through
 * getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class FindStoreEntity2 {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Serializable on its own, unlike the wrapper, so single items can be serialized. All five
     * fields are Strings, which are serializable too.
     */
    public static class DataBean implements Serializable {

        private String commAdd;
        private String commName;
        private String commercialCode;
        private String iconImg;
        private String phone;

        public String getCommAdd() {
            return commAdd;
        }

        public String getCommName() {
            return commName;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public String getIconImg() {
            return iconImg;
        }

        public String getPhone() {
            return phone;
        }
    }
}
