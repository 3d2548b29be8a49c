/*
 * A serializable news item with text fields for content, title, links and images, a long creatTime
 * and an int type. Most fields have both getters and setters; icon, isClicklink and typeName can
 * only be written, so their values can be read from outside only through reflection.
 */
package com.elsavia.module.bean.normalbean;

import java.io.Serializable;

public class Apprembs implements Serializable {

    private String content;
    /**
     * Held as a long with no unit conversion here; whatever the setter receives is what the getter
     * returns.
     */
    private long creatTime;
    private String frontId;
    private String frontImg;
    private String frontSrc;
    private String icon;
    private String isClicklink;
    private String isNew;
    private String newsId;
    private String title;
    /**
     * The int type and the String typeName are set independently, so nothing here keeps them
     * consistent with each other.
     */
    private int type;
    private String typeName;
    private String url;

    public String getContent() {
        return content;
    }

    /**
     * Setters store values as given, with no null or format check.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getFrontId() {
        return frontId;
    }

    public void setFrontId(String frontId) {
        this.frontId = frontId;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getFrontSrc() {
        return frontSrc;
    }

    public void setFrontSrc(String frontSrc) {
        this.frontSrc = frontSrc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsClicklink(String isClicklink) {
        this.isClicklink = isClicklink;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
