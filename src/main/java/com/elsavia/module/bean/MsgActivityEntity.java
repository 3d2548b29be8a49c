/*
 * Wraps a list of entries with a boolean flag. Neither the wrapper nor its entries has setters or
 * constructors, so every value is read-only through these methods and stays null, false or 0
 * unless written from outside them.
 */
package com.elsavia.module.bean;

import java.util.List;

public class MsgActivityEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Each entry keeps isClicklink and isNew as strings, not booleans, so callers compare text
     * rather than test a boolean.
     */
    public static class DataBean {

        /**
         * Held as a raw long with no conversion, and 0 when unset.
         */
        private long frontDate;
        private String frontId;
        private String frontImg;
        private String frontSrc;
        private String frontTitle;
        private String isClicklink;
        private String isNew;
        private String otnerInfo;
        private String shareUrl;

        public long getFrontDate() {
            return frontDate;
        }

        public String getFrontId() {
            return frontId;
        }

        public String getFrontImg() {
            return frontImg;
        }

        public String getFrontSrc() {
            return frontSrc;
        }

        public String getFrontTitle() {
            return frontTitle;
        }

        public String getIsClicklink() {
            return isClicklink;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getOtnerInfo() {
            return otnerInfo;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
