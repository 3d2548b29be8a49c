/*
 * Reads a version-check reply: a success flag, a message and a nested record with four text
 * fields, all exposed through getters only.
 */
package com.elsavia.module.bean;

public class VersionEntity {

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
         * All four values stay as Strings, so callers compare or parse lastforce and serverversion
         * themselves.
         */
        private String lastforce;
        private String serverversion;
        private String updateinfo;
        private String updateurl;

        public String getLastforce() {
            return lastforce;
        }

        public String getServerversion() {
            return serverversion;
        }

        public String getUpdateinfo() {
            return updateinfo;
        }

        public String getUpdateurl() {
            return updateurl;
        }
    }
}
