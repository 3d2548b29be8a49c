/*
 * Describes one selectable repair part. Its name, image int and id are fixed once it is built, and
 * only the selection flag changes afterwards.
 */
package com.elsavia.module.bean;

public class RepairPartEntity {

    private String id;
    private int img;
    private String name;
    private boolean select;

    /**
     * Parameters come in the order name, img, id. Both strings share a type, so swapping them
     * still compiles.
     */
    public RepairPartEntity(String name, int img, String id) {
        this.name = name;
        this.img = img;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
