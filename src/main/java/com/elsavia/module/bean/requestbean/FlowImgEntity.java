/*
 * Request body carrying a list of image rows, each with a data id, name, size, type, storage path
 * and table name. Callers build DataBean rows with setters; name, size, type and path can also be
 * read back from a row, but dataId and tableName cannot.
 */
package com.elsavia.module.bean.requestbean;

import java.util.List;

public class FlowImgEntity {

    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Same image fields as CommInPhotoEntity without imgId; the two classes are separate and share
     * no code.
     */
    public static class DataBean {

        private String dataId;
        private String imgName;
        private String imgSize;
        private String imgType;
        private String path;
        private String tableName;

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getImgName() {
            return imgName;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public String getImgSize() {
            return imgSize;
        }

        public void setImgSize(String imgSize) {
            this.imgSize = imgSize;
        }

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }
    }
}
