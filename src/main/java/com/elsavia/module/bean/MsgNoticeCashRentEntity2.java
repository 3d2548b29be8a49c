/*
 * Wraps one nested object rather than a list. That object holds a list of entries together with an
 * int nread, and each entry adds icon, likePath and newsId to the fields of a single notice.
 * Everything is read through getters, with no setters.
 */
package com.elsavia.module.bean;

import java.util.List;

public class MsgNoticeCashRentEntity2 {

    private DataBean data;
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private List<NewListBean> newList;
        /**
         * Defaults to 0 when unset. Nothing here links it to how many entries in newList have
         * isNew set.
         */
        private int nread;

        public List<NewListBean> getNewList() {
            return newList;
        }

        public int getNread() {
            return nread;
        }

        public static class NewListBean {

            private String contType;
            /**
             * A raw long, 0 when unset.
             */
            private long createDate;
            private String icon;
            private String isNew;
            private String likePath;
            private String newTitle;
            private String newsCont;
            private String newsId;

            public String getContType() {
                return contType;
            }

            public long getCreateDate() {
                return createDate;
            }

            public String getIcon() {
                return icon;
            }

            public String getIsNew() {
                return isNew;
            }

            public String getLikePath() {
                return likePath;
            }

            public String getNewTitle() {
                return newTitle;
            }

            public String getNewsCont() {
                return newsCont;
            }

            public String getNewsId() {
                return newsId;
            }
        }
    }
}
