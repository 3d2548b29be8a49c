/*
 * A list of people entries; each DataBean holds text for affiliation, date, address, service
 * scope, description and its image, photo, level, name and phone, plus one int count, all
 * read-only through getters.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

public class FindTalenterHomeListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a whole item, every field included, can travel to another screen in an
     * Intent.
     */
    public static class DataBean implements Serializable {

        private String affiliationInfo;
        private String createDate;
        private String nowAdd;
        /**
         * The only number here; 0 when absent.
         */
        private int obtainTime;
        private String serviceScope;
        private String teacherDesc;
        private String teacherDescimg;
        private String teacherImg;
        private String teacherLevel;
        private String teacherName;
        /**
         * Kept as text, so leading zeros or a plus sign survive.
         */
        private String teacherPhone;

        public String getAffiliationInfo() {
            return affiliationInfo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getNowAdd() {
            return nowAdd;
        }

        public int getObtainTime() {
            return obtainTime;
        }

        public String getServiceScope() {
            return serviceScope;
        }

        public String getTeacherDesc() {
            return teacherDesc;
        }

        public String getTeacherDescimg() {
            return teacherDescimg;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getTeacherLevel() {
            return teacherLevel;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPhone() {
            return teacherPhone;
        }
    }
}
