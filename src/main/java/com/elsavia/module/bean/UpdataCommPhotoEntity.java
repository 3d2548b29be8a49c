/*
 * Holds a patch string, an int position and an int type; position can be set but has no getter.
 */
package com.elsavia.module.bean;

public class UpdataCommPhotoEntity {

    private String patch;
    /**
     * position and type are 0 until their setters run.
     */
    private int position;
    private int type;

    public String getPatch() {
        return patch;
    }

    public void setPatch(String patch) {
        this.patch = patch;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
