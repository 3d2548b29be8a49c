/*
 * Response wrapper with a success flag and a list of withdrawal records. Each DataBean holds an
 * account code, a bank name, an amount string, two long values, a double deposit amount and a
 * state.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class ApplyCashEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Serializable with no declared serialVersionUID. accountCode has a getter but no setter, so a
     * row built by hand cannot carry it.
     */
    public static class DataBean implements Serializable {

        private String accountCode;
        private String bankname;
        private String cmmsAmt;
        /**
         * depositClose and depositDate are primitive longs and read 0 when absent; nothing in this
         * class converts them.
         */
        private long depositClose;
        private long depositDate;
        /**
         * A double, so amounts carry binary floating-point rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004. cmmsAmt, by contrast, is kept as a string.
         */
        private double depositMoney;
        private String state;

        public String getAccountCode() {
            return accountCode;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getCmmsAmt() {
            return cmmsAmt;
        }

        public void setCmmsAmt(String cmmsAmt) {
            this.cmmsAmt = cmmsAmt;
        }

        public long getDepositClose() {
            return depositClose;
        }

        public void setDepositClose(long depositClose) {
            this.depositClose = depositClose;
        }

        public long getDepositDate() {
            return depositDate;
        }

        public void setDepositDate(long depositDate) {
            this.depositDate = depositDate;
        }

        public double getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(double depositMoney) {
            this.depositMoney = depositMoney;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
