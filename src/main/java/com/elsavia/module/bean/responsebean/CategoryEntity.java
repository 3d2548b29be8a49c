/*
 * Category node for the expandable, multi-type lists of the BaseRecyclerViewAdapterHelper library.
 * It inherits sub-item handling from AbstractExpandableItem, typed to itself so categories can
 * hold child categories, and it reports its item type from typeLevel. superId and typeId are id
 * strings, and the selected flag is mutable so selection state can be kept on the node. It is
 * Serializable with no declared serialVersionUID.
 */
package com.elsavia.module.bean.responsebean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class CategoryEntity extends AbstractExpandableItem<CategoryEntity> implements MultiItemEntity, Serializable {

    /**
     * commercialCode has a setter but no getter.
     */
    private String commercialCode;
    private boolean selected;
    private String superId;
    private String typeId;
    private String typeLevel;
    private String typeName;

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSuperId() {
        return superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeLevel() {
        return typeLevel;
    }

    public void setTypeLevel(String typeLevel) {
        this.typeLevel = typeLevel;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Level-one categories (typeLevel "1") are type 0, all others type 1, matching
     * ProjectManageLeftListAdapter's TYPE_LEVEL_1 and TYPE_LEVEL_2.
     */
    @Override
    public int getItemType() {
        // Putting the literal first keeps a null typeLevel safe: null gives type 1 without an
        // exception. So does any value other than exactly "1", such as "01" or " 1".
        return "1".equals(typeLevel) ? 0 : 1;
    }
}
