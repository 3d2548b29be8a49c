/*
 * Holds one shift's up and over times as text, both editable after construction.
 */
package com.elsavia.module.bean.normalbean;

import java.io.Serializable;

public class ClassBean implements Serializable {

    private String over;
    private String up;

    /**
     * The constructor takes up before over, and neither value is checked for format or order.
     */
    public ClassBean(String up, String over) {
        this.up = up;
        this.over = over;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }
}
