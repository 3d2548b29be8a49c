/*
 * Holds a flag and a list of rows, each with an amount and a remark, both kept as strings; callers
 * parse the amount themselves.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetDealMonthEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String dealMoney;
        private String dealRemark;

        public String getDealMoney() {
            return dealMoney;
        }

        public String getDealRemark() {
            return dealRemark;
        }
    }
}
