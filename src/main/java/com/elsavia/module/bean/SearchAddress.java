/*
 * Models an address search response: a status code, a message and a list of matches. Each match
 * has an address, city, province and title, plus a nested latitude and longitude pair. No field at
 * any level has a setter, so every field keeps its Java default (null or 0) unless something sets
 * it through reflection.
 */
package com.elsavia.module.bean;

import java.util.List;

public class SearchAddress {

    private List<DataBean> data;
    private String message;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private String address;
        private String city;
        private LocationBean location;
        private String province;
        private String title;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getProvince() {
            return province;
        }

        public String getTitle() {
            return title;
        }

        public static class LocationBean {

            /**
             * Both coordinates are doubles. If the location object is absent, getLocation returns
             * null rather than a pair of zeros.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
