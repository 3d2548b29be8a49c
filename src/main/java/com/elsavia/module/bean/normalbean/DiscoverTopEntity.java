/*
 * With no constructor arguments or setters, img stays 0 and name stays null unless set from
 * outside.
 */
package com.elsavia.module.bean.normalbean;

public class DiscoverTopEntity {

    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
