/*
 * Describes one payment choice by name, int icon, type, use flag and money text; it is
 * serializable and read-only after construction.
 */
package com.elsavia.module.bean.normalbean;

import java.io.Serializable;

public class CodePaySelectEntity implements Serializable {

    private String cardType;
    private String deviceName;
    private int icon;
    private String money;
    private String name;
    private String type;
    private boolean use;

    public CodePaySelectEntity(String name, int icon, String type, boolean use, String money) {
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.use = use;
        this.money = money;
    }

    /**
     * Runs the shorter constructor first, then adds cardType and deviceName; instances built with
     * the shorter constructor keep both null, and no getter exposes either.
     */
    public CodePaySelectEntity(String name, String cardType, String deviceName, int icon, String type, boolean use, String money) {
        this(name, icon, type, use, money);
        this.cardType = cardType;
        this.deviceName = deviceName;
    }

    public int getIcon() {
        return icon;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isUse() {
        return use;
    }
}
