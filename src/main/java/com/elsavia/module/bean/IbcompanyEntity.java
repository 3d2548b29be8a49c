/*
 * A single reply of a flag, a message and one DataBean; the DataBean gives four counts, three as
 * text and one as a double, and nests a SyscompanyBean with a company's id, name, phone and
 * principal.
 */
package com.elsavia.module.bean;

public class IbcompanyEntity {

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

    public static class DataBean {

        private String commNumber;
        private String companyNumber;
        private String deviceNumber;
        /**
         * The one count held as a double, so it can carry a fraction; the other counts are strings
         * and must be parsed before any arithmetic.
         */
        private double shareNumber;
        /**
         * Null when the reply has no nested company; getSyscompany then returns null.
         */
        private SyscompanyBean syscompany;
        private String teamNumber;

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

        public SyscompanyBean getSyscompany() {
            return syscompany;
        }

        public String getTeamNumber() {
            return teamNumber;
        }

        public static class SyscompanyBean {

            private String companyId;
            private String companyName;
            private String phone;
            private String principal;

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
        }
    }
}
