/*
 * Holds a flag and a list of type entries, each with a type id, name and icon and a
 * barndMargessId, exposed only through getters. data stays null unless set by reflection.
 */
package com.elsavia.module.bean;

import java.util.List;

public class KnowledgeData {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String barndMargessId;
        private String typeIcon;
        private String typeId;
        private String typeName;

        public String getBarndMargessId() {
            return barndMargessId;
        }

        public String getTypeIcon() {
            return typeIcon;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
