/*
 * Holds a flag and a list of location rows with area, city and province names and a city count
 * kept as text.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetManyStoreGcnEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean implements Serializable {

        private String areaName;
        private String cityCnt;
        private String cityName;
        private String provinceName;

        public String getAreaName() {
            return areaName;
        }

        /**
         * The count is a String; parse it before any arithmetic.
         */
        public String getCityCnt() {
            return cityCnt;
        }

        /**
         * cityCnt and provinceName are the only fields with setters, so only they can be changed
         * through this class once the object exists.
         */
        public void setCityCnt(String cityCnt) {
            this.cityCnt = cityCnt;
        }

        public String getCityName() {
            return cityName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
