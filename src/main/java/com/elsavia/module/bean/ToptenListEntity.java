/*
 * Wraps a flag and a list of entries, each holding a store icon, a store name and a use count.
 */
package com.elsavia.module.bean;

import java.util.List;

public class ToptenListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String stroeIcon;
        private String stroeName;
        /**
         * useCnt is a String, so sorting it as text puts "9" after "10"; parse it first.
         */
        private String useCnt;

        public String getStroeIcon() {
            return stroeIcon;
        }

        public String getStroeName() {
            return stroeName;
        }

        public String getUseCnt() {
            return useCnt;
        }
    }
}
