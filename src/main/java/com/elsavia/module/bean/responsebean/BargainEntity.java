/*
 * Response wrapper with a success flag and a list of activity rows. Each DataBean exposes ids,
 * text content, an image, counts, prices, open and over times, a share path and a state, all
 * through getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class BargainEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Serializable with no declared serialVersionUID. There are no setters, so rows come only from
     * reflection-based population and are read-only afterwards.
     */
    public static class DataBean implements Serializable {

        private String acitvityItmeId;
        private String commercialId;
        private String content;
        /**
         * Counts and prices such as existingNunber, joinNunber, minimumPrice and originalPrice are
         * strings, so comparing or adding them requires parsing first.
         */
        private String existingNunber;
        private String img;
        private String joinNunber;
        private String markNeed;
        private String minimumPrice;
        /**
         * openDate and overDate are primitive longs and read 0 when they are never set.
         */
        private long openDate;
        private String originalPrice;
        private long overDate;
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

        public long getOpenDate() {
            return openDate;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public long getOverDate() {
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
