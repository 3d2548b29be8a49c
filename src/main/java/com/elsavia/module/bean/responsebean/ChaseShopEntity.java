/*
 * Response wrapper with a success flag and a list of purchase activity rows. Each DataBean holds a
 * purchase id, title and content, counts, prices, open and over times, a share URL and a state,
 * all exposed through getters only.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class ChaseShopEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Serializable with no declared serialVersionUID. Its fields resemble BargainEntity.DataBean,
     * but the classes share no code; this one uses joinNumber, purchaseId and shareUrl where that
     * one uses joinNunber, acitvityItmeId and sharePath.
     */
    public static class DataBean implements Serializable {

        private String content;
        private String existingNunber;
        private String joinNumber;
        private String markNeed;
        private String minimumPrice;
        /**
         * openDate and overDate are primitive longs, so missing times read as 0.
         */
        private long openDate;
        private String originalPrice;
        private long overDate;
        private String projectContent;
        private String purchaseId;
        private String shareUrl;
        private String state;
        private String title;

        public String getContent() {
            return content;
        }

        public String getExistingNunber() {
            return existingNunber;
        }

        public String getJoinNumber() {
            return joinNumber;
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

        public String getPurchaseId() {
            return purchaseId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }
    }
}
