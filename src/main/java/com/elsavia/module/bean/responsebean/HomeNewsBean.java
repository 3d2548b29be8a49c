/*
 * Describes a response with a success flag and a list of groups, each pairing a message type (a
 * name and a description) with a list of nurseblogs entries. Each entry carries ids, titles, a
 * content description, icons, counts kept as strings and a create date as a long. The fields have
 * getters only, so they are never set here and default to null, false or 0 when not filled.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class HomeNewsBean {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private MessageTypeBean messageType;
        /**
         * Can be null rather than an empty list, because there is no initialiser.
         */
        private List<NurseblogsBean> nurseblogs;

        public MessageTypeBean getMessageType() {
            return messageType;
        }

        public List<NurseblogsBean> getNurseblogs() {
            return nurseblogs;
        }

        public static class MessageTypeBean {

            private String typeDesc;
            private String typeName;

            public String getTypeDesc() {
                return typeDesc;
            }

            public String getTypeName() {
                return typeName;
            }
        }

        public static class NurseblogsBean {

            private String blogId;
            private String companyName;
            private String companyuserIcon;
            private String contentDesc;
            private String courseTitle;
            private String coverIcon;
            /**
             * A primitive long, so a missing value reads as 0, while every other field of this
             * entry is a String that reads as null.
             */
            private long createDate;
            /**
             * flowNumber and shareNumber are counts stored as strings, so any arithmetic on them
             * needs parsing first, and parsing fails on null or non-numeric text.
             */
            private String flowNumber;
            private String shareNumber;
            private String typeId;

            public String getBlogId() {
                return blogId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyuserIcon() {
                return companyuserIcon;
            }

            public String getContentDesc() {
                return contentDesc;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getCoverIcon() {
                return coverIcon;
            }

            public long getCreateDate() {
                return createDate;
            }

            public String getFlowNumber() {
                return flowNumber;
            }

            public String getShareNumber() {
                return shareNumber;
            }

            public String getTypeId() {
                return typeId;
            }
        }
    }
}
