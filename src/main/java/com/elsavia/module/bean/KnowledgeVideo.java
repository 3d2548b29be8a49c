/*
 * Describes one video item. Most fields are public and read directly, while id is private and read
 * through getId.
 */
package com.elsavia.module.bean;

public class KnowledgeVideo {

    public String addUsername;
    public String bookDesc;
    public String bookFm;
    public String bookSrc;
    public String homeBookId;
    private long id;
    public String lookCount;

    public long getId() {
        return id;
    }
}
