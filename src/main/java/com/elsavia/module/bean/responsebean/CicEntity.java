/*
 * Response wrapper with a flag, a message and one record holding a company id, a company name and
 * a user referrer string, all read-only.
 */
package com.elsavia.module.bean.responsebean;

public class CicEntity {

    private DataBean data;
    private boolean flag;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A single object rather than a list, so when no record is populated getData returns null.
     */
    public static class DataBean {

        private String comPanyId;
        private String comPanyName;
        private String userReferrer;

        public String getComPanyId() {
            return comPanyId;
        }

        public String getComPanyName() {
            return comPanyName;
        }

        public String getUserReferrer() {
            return userReferrer;
        }
    }
}
