/*
 * Wraps a list of DataBean items and a boolean flag; each item is a read-only record of six
 * strings.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class FindStoreEntity {

    private List<DataBean> data;
    private boolean flag;

    /**
     * Returns the list as stored, null if never filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String commAdd;
        private String commIcon;
        private String commName;
        private String commercialCode;
        /**
         * distance and serviceStar are strings, so sorting stores by them needs parsing, and a
         * null or non-numeric value must be handled first.
         */
        private String distance;
        private String serviceStar;

        public String getCommAdd() {
            return commAdd;
        }

        public String getCommIcon() {
            return commIcon;
        }

        public String getCommName() {
            return commName;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public String getDistance() {
            return distance;
        }

        public String getServiceStar() {
            return serviceStar;
        }
    }
}
