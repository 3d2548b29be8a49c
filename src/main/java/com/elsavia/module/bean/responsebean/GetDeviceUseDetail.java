/*
 * Holds a response made of a success flag, a message and a list of DataBean records, each
 * describing one use with a count, a long date, an amount, user and device text, a remark and an
 * id. Only getUseId changes what it returns; every other accessor passes the stored value through.
 */
package com.elsavia.module.bean.responsebean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GetDeviceUseDetail {

    private boolean flag;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only DataBean implements Serializable; the outer GetDeviceUseDetail does not, so Java
     * serialization applies to each record but not to the wrapper holding the list.
     */
    public static class DataBean implements Serializable {

        private String useCnt;//使用次数
        /**
         * A primitive long that reads 0 when never set.
         */
        private long useDate;
        /**
         * howMuch is text, so any arithmetic on the amount needs parsing first.
         */
        private String howMuch;
        private String userPhone;
        private String useuserName;
        private String usedeviceCode;
        private String infoRemark;
        private String useId;

        public String getUseCnt() {
            return useCnt;
        }

        public void setUseCnt(String useCnt) {
            this.useCnt = useCnt;
        }

        public long getUseDate() {
            return useDate;
        }

        public void setUseDate(long useDate) {
            this.useDate = useDate;
        }

        public String getHowMuch() {
            return howMuch;
        }

        public void setHowMuch(String howMuch) {
            this.howMuch = howMuch;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUseuserName() {
            return useuserName;
        }

        public void setUseuserName(String useuserName) {
            this.useuserName = useuserName;
        }

        public String getUsedeviceCode() {
            return usedeviceCode;
        }

        public void setUsedeviceCode(String usedeviceCode) {
            this.usedeviceCode = usedeviceCode;
        }

        public String getInfoRemark() {
            return infoRemark;
        }

        public void setInfoRemark(String infoRemark) {
            this.infoRemark = infoRemark;
        }

        /**
         * TextUtils.isEmpty treats both null and an empty string as empty, so this returns "" in
         * either case and the stored id otherwise. For example, after setUseId(null) this getter
         * yields "", while the other getters can still return null.
         */
        public String getUseId() {
            return TextUtils.isEmpty(useId) ? "" : useId;
        }

        public void setUseId(String useId) {
            this.useId = useId;
        }
    }
}
