/*
 * Holds a response made of a success flag, a message and a single DataBean record with text
 * fields, including a link path and a storeStatistics switch. All members are plain getters and
 * setters with no conversion, so fields never set read as null or false.
 */
package com.elsavia.module.bean.responsebean;

public class GetStartDataEntity {

    /**
     * A single object, not a list, and null until setData is called.
     */
    private DataBean data;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String addUserid;
        /**
         * createDate is a String in this record, so it arrives as text and is never read as a
         * number.
         */
        private String createDate;
        private String linkPath;
        private String addUsername;
        private String startPageId;
        private String storeStatistics;//门店统计 (1是展示，0不展示）

        public String getStartPageId() {
            return startPageId;
        }

        public void setStartPageId(String startPageId) {
            this.startPageId = startPageId;
        }

        public String getAddUserid() {
            return addUserid;
        }

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getLinkPath() {
            return linkPath;
        }

        public void setLinkPath(String linkPath) {
            this.linkPath = linkPath;
        }

        public String getAddUsername() {
            return addUsername;
        }

        public void setAddUsername(String addUsername) {
            this.addUsername = addUsername;
        }

        /**
         * Returns the raw string, so comparing it with the switch values must use equals rather
         * than ==. A null result means the value was never set.
         */
        public String getStoreStatistics() {
            return storeStatistics;
        }

        public void setStoreStatistics(String storeStatistics) {
            this.storeStatistics = storeStatistics;
        }
    }
}
