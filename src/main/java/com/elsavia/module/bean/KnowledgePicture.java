/*
 * Holds a list of picture entries, each with an id, a title, an image path, a likePath, a look
 * count and the adding user's name, all as text. Unlike its neighbours it has no flag field, and
 * getData returns null until the list is set by reflection.
 */
package com.elsavia.module.bean;

import java.util.List;

public class KnowledgePicture {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String adduserName;
        private String bookImgId;
        private String imgPath;
        private String likePath;
        private String lookCount;
        private String titleName;

        public String getAdduserName() {
            return adduserName;
        }

        public String getBookImgId() {
            return bookImgId;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getLikePath() {
            return likePath;
        }

        public String getLookCount() {
            return lookCount;
        }

        public String getTitleName() {
            return titleName;
        }
    }
}
