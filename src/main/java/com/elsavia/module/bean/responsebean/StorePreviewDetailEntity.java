/*
 * Read-only response holder: a success flag and message beside one DataBean that groups a store's
 * certification, environment and honour string lists, a CommercialBean of four text fields, a
 * teacher list and a userMake string. No code shown assigns any field, so each getter returns
 * null, or false for the flag, unless something outside fills it.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class StorePreviewDetailEntity {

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

        private List<String> certification;
        private CommercialBean commercial;
        private List<String> environment;
        private List<String> honour;
        private List<TeacherBean> teacher;
        private String userMake;

        public List<String> getCertification() {
            return certification;
        }

        public CommercialBean getCommercial() {
            return commercial;
        }

        public List<String> getEnvironment() {
            return environment;
        }

        public List<String> getHonour() {
            return honour;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public String getUserMake() {
            return userMake;
        }

        /**
         * Four text fields describing the commercial party; each may be null when absent.
         */
        public static class CommercialBean {

            private String commAdd;
            private String commIcon;
            private String commIntroduce;
            private String commName;

            public String getCommAdd() {
                return commAdd;
            }

            public String getCommIcon() {
                return commIcon;
            }

            public String getCommIntroduce() {
                return commIntroduce;
            }

            public String getCommName() {
                return commName;
            }
        }

        /**
         * TeacherBean declares no fields, so a teacher entry carries no readable data through this
         * class.
         */
        public static class TeacherBean {
        }
    }
}
