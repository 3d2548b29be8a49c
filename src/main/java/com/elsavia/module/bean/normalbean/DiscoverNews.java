/*
 * One feed item with public author, date, image and title fields; id is private and read through
 * getId.
 */
package com.elsavia.module.bean.normalbean;

public class DiscoverNews {

    public String addUsericon;
    public String addUsername;
    public long frontDate;
    public String frontImg;
    public String frontSrc;
    public String frontTitle;
    private long id;

    public long getId() {
        return id;
    }
}
