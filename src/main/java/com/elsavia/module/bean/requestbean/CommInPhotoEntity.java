/*
 * Request body describing one image record: its ids, name, size, type, storage path and a table
 * name. Only path can be read back, while every other field can only be written from outside the
 * class.
 */
package com.elsavia.module.bean.requestbean;

public class CommInPhotoEntity {

    private String dataId;
    private String imgId;
    private String imgName;
    /**
     * Size is kept as a string, so any unit or number format is left to the caller.
     */
    private String imgSize;
    private String imgType;
    private String path;
    private String tableName;

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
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
