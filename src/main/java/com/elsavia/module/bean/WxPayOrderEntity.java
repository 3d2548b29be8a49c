/*
 * Reads a payment-order reply in which data is a single object rather than a list, and the seven
 * payment values sit one level deeper under pay. Callers reach them as getData().getPay(), and
 * either step returns null if that part was never filled.
 */
package com.elsavia.module.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayOrderEntity {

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

        /**
         * Gson maps each field to a JSON key of the same name, so this extra level means the
         * values are read from an object under the key pay.
         */
        private PayBean pay;

        public PayBean getPay() {
            return pay;
        }

        public static class PayBean {

            private String appid;
            private String noncestr;
            /**
             * Gson's SerializedName links the JSON key "package", a Java keyword, to the field
             * packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            private String sign;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
