/*
 * Carries a flag and a list of dated income rows, each with a boxed ratio and an amount kept as
 * text.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetDayTeamIncomeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private long createDate;
        /**
         * Boxed Double, so it can be null; unboxing a null into a double throws
         * NullPointerException.
         */
        private Double ratioIncome;
        private String runningMoney;

        public long getCreateDate() {
            return createDate;
        }

        public Double getRatioIncome() {
            return ratioIncome;
        }

        public String getRunningMoney() {
            return runningMoney;
        }
    }
}
