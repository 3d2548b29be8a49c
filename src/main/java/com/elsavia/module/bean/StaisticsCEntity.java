/*
 * Defines a list row that carries a settable title and reports a fixed item type through
 * MultiItemEntity.
 */
package com.elsavia.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StaisticsCEntity implements MultiItemEntity {

    /**
     * The title is the row's only data; it starts null until setTitle is called.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Child rows are type 1 in StaisticsAdapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
