/*
 * Wraps a response made of a list of DataBean items plus a boolean flag. Both fields are private
 * with no setters, so they can only be filled reflectively. DataBean holds one record, mostly
 * strings with two long fields, and exposes read-only getters.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class CommTookeenEntity {

    private List<DataBean> data;
    private boolean flag;

    /**
     * Returns the stored list itself, or null if it was never filled; a caller that edits it
     * changes this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Implements Serializable while the wrapper does not, so one item can be serialized on its
     * own. No serialVersionUID is declared, so the JVM computes one from the class shape, and
     * adding or renaming a field changes it.
     */
    public static class DataBean implements Serializable {

        private String commTookeenId;
        private String getCount;
        private long openDate;
        private String other;
        private long overDate;
        private String projectContent;
        private String shareIcon;
        private String shareUrl;
        private String state;
        private String tookeenName;
        private String useCount;
        private String useRule;

        public String getCommTookeenId() {
            return commTookeenId;
        }

        public String getGetCount() {
            return getCount;
        }

        public long getOpenDate() {
            return openDate;
        }

        public String getOther() {
            return other;
        }

        public long getOverDate() {
            return overDate;
        }

        public String getProjectContent() {
            return projectContent;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getState() {
            return state;
        }

        public String getTookeenName() {
            return tookeenName;
        }

        public String getUseCount() {
            return useCount;
        }

        public String getUseRule() {
            return useRule;
        }
    }
}
