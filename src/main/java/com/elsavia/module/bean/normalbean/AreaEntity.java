/*
 * Nests areas in two levels: each area has a name and a list of cities, and each city has only a
 * name. Getters return null lists when unset.
 */
package com.elsavia.module.bean.normalbean;

import java.util.List;

public class AreaEntity {

    private List<AreadataBean> areadata;

    public List<AreadataBean> getAreadata() {
        return areadata;
    }

    public static class AreadataBean {

        private List<CityListBeanX> cityList;
        private String name;

        public List<CityListBeanX> getCityList() {
            return cityList;
        }

        public String getName() {
            return name;
        }

        public static class CityListBeanX {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
