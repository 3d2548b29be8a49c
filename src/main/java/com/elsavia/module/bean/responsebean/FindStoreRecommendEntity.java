/*
 * Wraps one DataBean and, unlike the other wrappers here, has no flag field. The DataBean carries
 * an int count, a price string and a list of ListBean store records of six strings each.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class FindStoreRecommendEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stored separately from the list rather than computed from its size, so the two can
         * disagree; it reads 0 when absent.
         */
        private int count;
        private List<ListBean> list;
        private String price;

        public int getCount() {
            return count;
        }

        /**
         * Returns the stored list, null if never filled.
         */
        public List<ListBean> getList() {
            return list;
        }

        public String getPrice() {
            return price;
        }

        public static class ListBean {

            private String commAdd;
            private String commIcon;
            private String commName;
            private String commercialCode;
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
}
