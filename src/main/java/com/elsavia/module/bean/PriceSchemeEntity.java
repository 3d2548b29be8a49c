/*
 * Wraps one pricing result with a boolean flag and a message. The result joins two parts. One is
 * an account-type object with two double prices, three string flags, a device type name and a list
 * of per-card detail rows; the other is a user object with two doubles. Every class in the tree
 * implements Serializable and exposes getters only.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

public class PriceSchemeEntity implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Either part may be null when unset, so callers must check both before reading prices or
         * balances.
         */
        private AccountTypeBean accountType;
        private NrbUserBean nrbUser;

        public AccountTypeBean getAccountType() {
            return accountType;
        }

        public NrbUserBean getNrbUser() {
            return nrbUser;
        }

        public static class AccountTypeBean implements Serializable {

            private List<AccountDetailListBean> accountDetailList;
            /**
             * price and bbPrice are doubles, while the oncePrice values in the detail rows are
             * strings. Comparing them needs parsing first, for example Double.parseDouble on
             * oncePrice.
             */
            private double bbPrice;
            private String deviceTypename;
            /**
             * isBb, iscoupon and issyscard are strings, so their checks are text comparisons
             * rather than boolean tests.
             */
            private String isBb;
            private String iscoupon;
            private String issyscard;
            private double price;

            public List<AccountDetailListBean> getAccountDetailList() {
                return accountDetailList;
            }

            public double getBbPrice() {
                return bbPrice;
            }

            public String getDeviceTypename() {
                return deviceTypename;
            }

            public String getIsBb() {
                return isBb;
            }

            public String getIscoupon() {
                return iscoupon;
            }

            public String getIssyscard() {
                return issyscard;
            }

            public double getPrice() {
                return price;
            }

            /**
             * Element type of accountDetailList, with every field a string; the list itself is
             * null when unset.
             */
            public static class AccountDetailListBean implements Serializable {

                private String cardName;
                private String cardType;
                private String deviceName;
                private String oncePrice;
                private String onceTime;

                public String getCardName() {
                    return cardName;
                }

                public String getCardType() {
                    return cardType;
                }

                public String getDeviceName() {
                    return deviceName;
                }

                public String getOncePrice() {
                    return oncePrice;
                }

                public String getOnceTime() {
                    return onceTime;
                }
            }
        }

        public static class NrbUserBean implements Serializable {

            /**
             * Both values are doubles that read 0.0 when unset, so a missing value looks the same
             * as a zero one.
             */
            private double myExperience;
            private double surplusMoney;

            public double getMyExperience() {
                return myExperience;
            }

            public double getSurplusMoney() {
                return surplusMoney;
            }
        }
    }
}
