/*
 * Wraps one object that splits coupons into three lists, cancelled, haveExpired and unused, next
 * to a boolean flag. All three lists share the sendBean element type, and everything is read-only
 * through getters.
 */
package com.elsavia.module.bean;

import java.util.List;

public class MycouponEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * A coupon's state comes only from which list holds it, since sendBean has no status field.
     * Nothing here checks that a coupon appears in just one list.
     */
    public static class DataBean {

        private List<sendBean> cancelled;
        private List<sendBean> haveExpired;
        private List<sendBean> unused;

        public List<sendBean> getCancelled() {
            return cancelled;
        }

        public List<sendBean> getHaveExpired() {
            return haveExpired;
        }

        public List<sendBean> getUnused() {
            return unused;
        }

        public static class sendBean {

            private String couponClass;
            private String couponId;
            private String couponName;
            private String description;
            /**
             * Both bounds are raw longs, with no check that startDate is at most endDate. Unset,
             * they read as 0.
             */
            private long endDate;
            private long startDate;
            private String useMoney;

            public String getCouponClass() {
                return couponClass;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getDescription() {
                return description;
            }

            public long getEndDate() {
                return endDate;
            }

            public long getStartDate() {
                return startDate;
            }

            public String getUseMoney() {
                return useMoney;
            }
        }
    }
}
