/*
 * Defines an expandable parent row with a title and a description. Its children are
 * StaisticsCEntity items held by the AbstractExpandableItem base class.
 */
package com.elsavia.module.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StaisticsPEntity extends AbstractExpandableItem<StaisticsCEntity> implements MultiItemEntity {

    /**
     * desc and title start null and change only through their setters. The child list and the
     * expanded state live in the superclass.
     */
    private String desc;
    private String title;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Parent rows are type 0 in StaisticsAdapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
