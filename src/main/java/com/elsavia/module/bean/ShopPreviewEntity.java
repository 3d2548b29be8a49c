/*
 * Models a shop preview response: a flag, a message and one data object. The data object holds the
 * shop's commercial record, a list of home-teacher profiles, a list of product rows of type
 * GetProjectListEntity.DataBean, and a userMake string. Callers reach every part through
 * getData(), so if data is null, every nested read fails with a NullPointerException. No field at
 * any level has a setter, so values stay at their Java defaults unless assigned through
 * reflection.
 */
package com.elsavia.module.bean;

import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import java.io.Serializable;
import java.util.List;

public class ShopPreviewEntity {

    /**
     * A single object rather than a list, unlike most sibling wrappers, so it is read directly
     * instead of iterated.
     */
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

        private CommercialBean commercial;
        private List<HometeacherBean> hometeacher;
        /**
         * Product rows use the type declared in the responsebean package, so any change to that
         * class also changes what this list holds.
         */
        private List<GetProjectListEntity.DataBean> productDetail;
        /**
         * userMake is a plain String; any meaning as a flag or count has to be parsed by the
         * caller.
         */
        private String userMake;

        public CommercialBean getCommercial() {
            return commercial;
        }

        public List<HometeacherBean> getHometeacher() {
            return hometeacher;
        }

        public List<GetProjectListEntity.DataBean> getProductDetail() {
            return productDetail;
        }

        public String getUserMake() {
            return userMake;
        }

        /**
         * Describes the shop itself: area, city and province names, address, icon, introduction,
         * contact numbers, person name, two ids and coordinates.
         */
        public static class CommercialBean {

            private String areaName;
            private String cityName;
            private String commAdd;
            private String commIcon;
            private String commIntroduce;
            private String commMb;
            private String commName;
            private String commPhone;
            private String commercialCode;
            private String commercialId;
            /**
             * The coordinates are text, unlike the double pair in SearchAddress. A value such as
             * "31.2" needs Double.parseDouble before numeric use, and that call throws
             * NumberFormatException on blank text.
             */
            private String lat;
            private String lng;
            private String personName;
            private String provinceName;

            public String getAreaName() {
                return areaName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCommAdd() {
                return commAdd;
            }

            public String getCommIcon() {
                return commIcon;
            }

            public String getCommIntroduce() {
                return commIntroduce;
            }

            public String getCommMb() {
                return commMb;
            }

            public String getCommName() {
                return commName;
            }

            public String getCommPhone() {
                return commPhone;
            }

            public String getCommercialCode() {
                return commercialCode;
            }

            public String getCommercialId() {
                return commercialId;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getPersonName() {
                return personName;
            }

            public String getProvinceName() {
                return provinceName;
            }
        }

        /**
         * Only the teacher profile is Serializable, so one profile can be serialized alone while
         * the enclosing objects cannot.
         */
        public static class HometeacherBean implements Serializable {

            private String affiliationInfo;
            private String nowAdd;
            /**
             * obtainTime is text, unlike the long time fields in sibling beans. Sorting by it
             * compares characters, so "9" sorts after "10".
             */
            private String obtainTime;
            private String serviceScope;
            private String teacherDesc;
            private String teacherDescimg;
            private String teacherImg;
            /**
             * teacherLevel is also a String, so numeric comparisons need parsing first.
             */
            private String teacherLevel;
            private String teacherName;
            private String teacherPhone;

            public String getAffiliationInfo() {
                return affiliationInfo;
            }

            public String getNowAdd() {
                return nowAdd;
            }

            public String getObtainTime() {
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
}
