/*
 * Wraps one DataBean plus a boolean flag. The DataBean holds a string ALL and a list of
 * ProvinceBean, each a province name with a count kept as a string.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class FindStoreFilterGEntity {

    private DataBean data;
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String ALL;
        private List<ProvinceBean> province;

        public String getALL() {
            return ALL;
        }

        public List<ProvinceBean> getProvince() {
            return province;
        }

        public static class ProvinceBean {

            /**
             * A string with a setter, so callers may overwrite it with any text; nothing here
             * checks that it is numeric or relates it to ALL.
             */
            private String count;
            private String provinceName;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }
        }
    }
}
