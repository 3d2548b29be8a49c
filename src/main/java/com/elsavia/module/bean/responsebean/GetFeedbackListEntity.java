/*
 * Carries a flag and a list of feedback rows. Each row holds a long creation date and text fields
 * for a type, a description, a handling state, a handler and a result. It also holds a finish
 * value and three file strings.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetFeedbackListEntity {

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
         * Only the creation date is a long; finishDate is a String, so the two cannot be compared
         * without parsing.
         */
        private long createDate;
        private String disposeResult;
        private String disposeStart;
        private String disposeUsername;
        private String faultDescribe;
        /**
         * Each of the three file slots is independent and may be null.
         */
        private String file1;
        private String file2;
        private String file3;
        private String finishDate;
        private String typeName;

        public long getCreateDate() {
            return createDate;
        }

        public String getDisposeResult() {
            return disposeResult;
        }

        public String getDisposeStart() {
            return disposeStart;
        }

        public String getDisposeUsername() {
            return disposeUsername;
        }

        public String getFaultDescribe() {
            return faultDescribe;
        }

        public String getFile1() {
            return file1;
        }

        public String getFile2() {
            return file2;
        }

        public String getFile3() {
            return file3;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
