/*
 * Models a reply holding a flag and a list of activity items, each exposing fifteen text fields
 * through getters. Only the nested DataBean implements Serializable, so single items can go
 * through Java serialization while the outer wrapper cannot.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

public class WrokPageEntity {

    private List<DataBean> data;
    private boolean flag;

    /**
     * Returns the stored list itself, or null if it was never filled, so callers check before
     * iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Serializable with no declared serialVersionUID, so the runtime computes one from the class
     * shape.
     */
    public static class DataBean implements Serializable {

        private String acitvityItmeId;
        private String commercialId;
        private String content;
        /**
         * Counts, prices and dates are all kept as text, so any arithmetic or comparison needs the
         * caller to parse them, and nothing here ensures they hold numbers.
         */
        private String existingNunber;
        private String img;
        private String joinNunber;
        private String markNeed;
        private String minimumPrice;
        private String openDate;
        private String originalPrice;
        private String overDate;
        private String projectContent;
        private String sharePath;
        private String state;
        private String title;

        public String getAcitvityItmeId() {
            return acitvityItmeId;
        }

        public String getCommercialId() {
            return commercialId;
        }

        public String getContent() {
            return content;
        }

        public String getExistingNunber() {
            return existingNunber;
        }

        public String getImg() {
            return img;
        }

        public String getJoinNunber() {
            return joinNunber;
        }

        public String getMarkNeed() {
            return markNeed;
        }

        public String getMinimumPrice() {
            return minimumPrice;
        }

        public String getOpenDate() {
            return openDate;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getOverDate() {
            return overDate;
        }

        public String getProjectContent() {
            return projectContent;
        }

        public String getSharePath() {
            return sharePath;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }
    }
}
