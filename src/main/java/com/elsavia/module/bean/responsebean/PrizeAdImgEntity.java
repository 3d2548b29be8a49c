/*
 * Holds a flag, a message and one DataEntity with image, link and title strings, all stored and
 * returned exactly as given.
 */
package com.elsavia.module.bean.responsebean;

public class PrizeAdImgEntity {

    private String msg;
    private boolean flag;
    private DataEntity data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Not static, so each DataEntity instance is tied to an enclosing PrizeAdImgEntity and can
     * only be created with one at hand, as in outer.new DataEntity().
     */
    public class DataEntity {
        private String Adimg;
        private String Url;
        private String Title;

        public void setAdimg(String Adimg) {
            this.Adimg = Adimg;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getAdimg() {
            return Adimg;
        }

        public String getUrl() {
            return Url;
        }

        public String getTitle() {
            return Title;
        }

        /**
         * Assigns to the field without this because the parameter name differs in case from the
         * field name.
         */
        public void setTitle(String title) {
            Title = title;
        }
    }
}
