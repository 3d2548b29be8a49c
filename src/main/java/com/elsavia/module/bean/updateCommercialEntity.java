/*
 * The outer class only groups myCommercial, a write-only holder of a commercial code and
 * coordinates.
 */
package com.elsavia.module.bean;

public class updateCommercialEntity {

    public static class myCommercial {

        private String commercialCode;
        /**
         * lat and lng are Strings, so callers format coordinates before setting them.
         */
        private String lat;
        private String lng;

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
