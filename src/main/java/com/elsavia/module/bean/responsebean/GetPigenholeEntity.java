/*
 * Carries a flag and a list of rows, each holding an id, an order count, order money, an icon, a
 * duration and a name, all as strings.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetPigenholeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String commPigeonholeId;
        /**
         * Counts and money arrive as text. Any sum or sort must parse them first, and a null or
         * non-numeric value fails at that parse, not here.
         */
        private String orderCount;
        private String orderMoney;
        private String productIcon;
        private String projectDuration;
        private String projectName;

        public String getCommPigeonholeId() {
            return commPigeonholeId;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public String getProjectDuration() {
            return projectDuration;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
