/*
 * Carries a flag and a list of report rows, each with a long creation date and two strings.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetReportEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Serializable and static, so a row can be serialized without its outer response.
     */
    public static class DataBean implements Serializable {

        private long createDate;
        private String reportProject;
        private String reportResult;

        public long getCreateDate() {
            return createDate;
        }

        public String getReportProject() {
            return reportProject;
        }

        public String getReportResult() {
            return reportResult;
        }
    }
}
