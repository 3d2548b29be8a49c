/*
 * Pairs an area name with a selected flag. The name is fixed at construction, while the flag can
 * be changed through setSelected.
 */
package com.elsavia.module.bean.responsebean;

public class AreaBean {

    private String name;
    private boolean selected;

    public AreaBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
