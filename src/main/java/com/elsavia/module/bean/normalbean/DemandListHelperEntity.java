/*
 * A section-list entry built on the adapter library's SectionEntity that adds a name and a parent
 * label.
 */
package com.elsavia.module.bean.normalbean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DemandListHelperEntity extends SectionEntity<Object> {

    private String name;
    private String parent;

    /**
     * Only forwards the header flag and text to SectionEntity; name and parent start null until
     * set.
     */
    public DemandListHelperEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
