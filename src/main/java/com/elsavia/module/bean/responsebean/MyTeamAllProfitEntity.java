/*
 * Holds a reply with a flag, a message and a data payload of four money strings. The data field
 * and its accessors are typed as MyUserAllProfitEntity.DataBean rather than the DataBean nested
 * below, so that other class decides what getData exposes.
 */
package com.elsavia.module.bean.responsebean;

public class MyTeamAllProfitEntity {

    /**
     * Null until setData runs, so a caller reading nested values needs a null check first.
     */
    private MyUserAllProfitEntity.DataBean data;
    private String msg;
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MyUserAllProfitEntity.DataBean getData() {
        return data;
    }

    public void setData(MyUserAllProfitEntity.DataBean data) {
        this.data = data;
    }

    /**
     * Holds four totals as strings, each returned exactly as set with no empty-string fallback;
     * callers must parse them before doing arithmetic.
     */
    public static class DataBean {

        private String countmoney;
        private String daymoney;
        private String yearmoney;
        private String moonmoney;

        public String getCountmoney() {
            return countmoney;
        }

        public void setCountmoney(String countmoney) {
            this.countmoney = countmoney;
        }

        public String getDaymoney() {
            return daymoney;
        }

        public void setDaymoney(String daymoney) {
            this.daymoney = daymoney;
        }

        public String getYearmoney() {
            return yearmoney;
        }

        public void setYearmoney(String yearmoney) {
            this.yearmoney = yearmoney;
        }

        public String getMoonmoney() {
            return moonmoney;
        }

        public void setMoonmoney(String moonmoney) {
            this.moonmoney = moonmoney;
        }
    }
}
