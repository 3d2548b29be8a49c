/*
 * Holds a flag, a message and one summary object with money, a number and a count, all as strings.
 */
package com.elsavia.module.bean.responsebean;

public class GetcrdeorderBIEntity {

    private DataBean data;
    private boolean flag;
    private String msg;

    /**
     * Returns a single object, not a list; it is null until assigned.
     */
    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String orderMoney;
        private String orderNumber;
        private String projectCnt;

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getProjectCnt() {
            return projectCnt;
        }
    }
}
