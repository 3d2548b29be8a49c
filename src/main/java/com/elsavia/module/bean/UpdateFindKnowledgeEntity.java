/*
 * Holds one flag that callers read; with no setter, a new instance reports false.
 */
package com.elsavia.module.bean;

public class UpdateFindKnowledgeEntity {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
