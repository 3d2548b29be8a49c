/*
 * Wraps a single DataBean, not a list, plus a boolean flag. The DataBean holds a list of CityBean
 * entries, each with a check boolean and three strings.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class FindStoreFilterCEntity {

    private DataBean data;
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private List<CityBean> city;

        public List<CityBean> getCity() {
            return city;
        }

        public static class CityBean {

            /**
             * Has a getter but no setter, so it keeps the loaded value, which is false when
             * absent.
             */
            private boolean check;
            private String cityName;
            private String count;
            private String price;

            public boolean isCheck() {
                return check;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCount() {
                return count;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
