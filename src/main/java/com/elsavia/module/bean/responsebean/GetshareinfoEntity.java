/*
 * Holds a flag, a message and one object with title, content, image and link strings.
 */
package com.elsavia.module.bean.responsebean;

public class GetshareinfoEntity {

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

    /**
     * All four fields are getter-only strings. None is checked for format, so a link or image
     * value is used as received.
     */
    public static class DataBean {

        private String contentText;
        private String picturesImg;
        private String titleText;
        private String urlHref;

        public String getContentText() {
            return contentText;
        }

        public String getPicturesImg() {
            return picturesImg;
        }

        public String getTitleText() {
            return titleText;
        }

        public String getUrlHref() {
            return urlHref;
        }
    }
}
