/*
 * Wraps a list of company entries and a boolean flag. Each entry carries id, name, phone and
 * principal strings plus a nested BiBean of figures. That nested object is the only part of this
 * tree with setters.
 */
package com.elsavia.module.bean;

import java.util.List;

public class MyTeamListEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        /**
         * Null when unset, so callers must check it before reading any figure.
         */
        private BiBean bi;
        private String companyId;
        private String companyName;
        private String phone;
        private String principal;

        public BiBean getBi() {
            return bi;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrincipal() {
            return principal;
        }

        /**
         * Mixes two kinds of state. Five boolean click flags can be read and changed through
         * setters. Five figures are read-only: four are strings and shareNumber is a double.
         */
        public static class BiBean {

            /**
             * Each click flag starts false and changes only through its own setter. No setter
             * touches any other field, so the flags can be flipped in any order.
             */
            private boolean clickAgent;
            private boolean clickBeautyShop;
            private boolean clickDevice;
            private boolean clickIncome;
            private boolean clickTeamMember;
            private String commNumber;
            private String companyNumber;
            private String deviceNumber;
            /**
             * The only numeric figure; the other counts are strings and need parsing before
             * arithmetic. As a double it carries binary rounding, so 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double shareNumber;
            private String teamNumber;

            public boolean isClickAgent() {
                return clickAgent;
            }

            public void setClickAgent(boolean clickAgent) {
                this.clickAgent = clickAgent;
            }

            public boolean isClickBeautyShop() {
                return clickBeautyShop;
            }

            public void setClickBeautyShop(boolean clickBeautyShop) {
                this.clickBeautyShop = clickBeautyShop;
            }

            public boolean isClickDevice() {
                return clickDevice;
            }

            public void setClickDevice(boolean clickDevice) {
                this.clickDevice = clickDevice;
            }

            public boolean isClickIncome() {
                return clickIncome;
            }

            public void setClickIncome(boolean clickIncome) {
                this.clickIncome = clickIncome;
            }

            public boolean isClickTeamMember() {
                return clickTeamMember;
            }

            public void setClickTeamMember(boolean clickTeamMember) {
                this.clickTeamMember = clickTeamMember;
            }

            public String getCommNumber() {
                return commNumber;
            }

            public String getCompanyNumber() {
                return companyNumber;
            }

            public String getDeviceNumber() {
                return deviceNumber;
            }

            public double getShareNumber() {
                return shareNumber;
            }

            public String getTeamNumber() {
                return teamNumber;
            }
        }
    }
}
