/*
 * Holds an int status and a nested result whose location keeps lat and lng as strings, which
 * callers parse before numeric use. Each level may be null, so result and location need checks;
 * status reads 0 when absent.
 */
package com.elsavia.module.bean.responsebean;

public class GetAddressEntity {

    private ResultBean result;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public static class ResultBean {

        private LocationBean location;

        public LocationBean getLocation() {
            return location;
        }

        public static class LocationBean {

            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }
    }
}
