/*
 * Wraps a list of DataBean items and a boolean flag; each item holds four strings read through
 * getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class CouponTypeEntity {

    private List<DataBean> data;
    /**
     * A primitive boolean, so it reads as false when never set.
     */
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Has no setters, so its four string fields stay null unless filled reflectively.
     */
    public static class DataBean {

        private String barndDesc;
        private String brandTypeid;
        private String brandTypename;
        private String couponBackground;

        public String getBarndDesc() {
            return barndDesc;
        }

        public String getBrandTypeid() {
            return brandTypeid;
        }

        public String getBrandTypename() {
            return brandTypename;
        }

        public String getCouponBackground() {
            return couponBackground;
        }
    }
}
