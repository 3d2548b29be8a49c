/*
 * Read-only holder of a flag and a list of trade entries, each with date, money, remark and
 * rembType, all kept as strings.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class TradeHistoryListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String createDate;
        /**
         * dealMoney is a String, so any sum or comparison needs parsing first.
         */
        private String dealMoney;
        private String dealRemark;
        private String rembType;

        public String getCreateDate() {
            return createDate;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public String getDealRemark() {
            return dealRemark;
        }

        public String getRembType() {
            return rembType;
        }
    }
}
