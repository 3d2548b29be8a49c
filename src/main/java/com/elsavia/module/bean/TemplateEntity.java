/*
 * Wraps a flag and a list of template entries, each with a remark, a share path and a template
 * image string.
 */
package com.elsavia.module.bean;

import java.util.List;

public class TemplateEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Entries are read-only from Java, and every field stays null until filled through reflection.
     */
    public static class DataBean {

        private String remark;
        private String sharePath;
        private String templateImg;

        public String getRemark() {
            return remark;
        }

        public String getSharePath() {
            return sharePath;
        }

        public String getTemplateImg() {
            return templateImg;
        }
    }
}
