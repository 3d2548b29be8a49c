/*
 * Holds a flag and a list of lecturer entries, each with an id, name, icon, introduction and
 * company name, readable through getters only.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

public class LecturerEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Only this nested DataBean implements Serializable, so a single lecturer entry can be written
     * with Java serialization. The outer LecturerEntity does not implement it and cannot be
     * written that way.
     */
    public static class DataBean implements Serializable {

        private String companyName;
        private String lecturerIcon;
        private String lecturerId;
        private String lecturerIntroduce;
        private String lecturerName;

        public String getCompanyName() {
            return companyName;
        }

        public String getLecturerIcon() {
            return lecturerIcon;
        }

        public String getLecturerId() {
            return lecturerId;
        }

        public String getLecturerIntroduce() {
            return lecturerIntroduce;
        }

        public String getLecturerName() {
            return lecturerName;
        }
    }
}
