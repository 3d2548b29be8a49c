/*
 * Holds a response made of a success flag, a message and a list of DataBean records. The records
 * carry text fields plus a long createDate. All members are plain getters and setters with no
 * conversion, so unset references read as null and createDate reads as 0.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetBarndEntity {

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

    public static class DataBean {

        /**
         * barndLookCount is held as text, so any numeric use needs parsing by the caller,
         * including handling null.
         */
        private String barndLookCount;
        private String barndMargessId;

        private String addUserid;
        /**
         * A primitive long that reads 0 until setCreateDate is called.
         */
        private long createDate;
        private String barndLog;
        private String barndDesc;
        /**
         * bardName is spelled differently from the barnd-prefixed fields, and its accessors
         * getBardName and setBardName follow that spelling. Lookups using the barnd prefix will
         * not reach it.
         */
        private String bardName;

        public String getBarndLookCount() {
            return barndLookCount;
        }

        public void setBarndLookCount(String barndLookCount) {
            this.barndLookCount = barndLookCount;
        }

        public String getBarndMargessId() {
            return barndMargessId;
        }

        public void setBarndMargessId(String barndMargessId) {
            this.barndMargessId = barndMargessId;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getBarndLog() {
            return barndLog;
        }

        public void setBarndLog(String barndLog) {
            this.barndLog = barndLog;
        }

        public String getBarndDesc() {
            return barndDesc;
        }

        public void setBarndDesc(String barndDesc) {
            this.barndDesc = barndDesc;
        }

        public String getBardName() {
            return bardName;
        }

        public void setBardName(String bardName) {
            this.bardName = bardName;
        }
    }
}
