/*
 * A list of selectable types: an id and a name that are read-only, and a selected flag that can be
 * set.
 */
package com.elsavia.module.bean;

import java.util.List;

public class FindKnowledgeSeltypeEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Not Serializable, unlike FindInformationSeltypeEntity.DataBean, so it cannot go into an
     * Intent extra as it stands.
     */
    public static class DataBean {

        private boolean selected;
        private String typeId;
        private String typeName;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
