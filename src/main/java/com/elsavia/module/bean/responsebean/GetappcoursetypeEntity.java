/*
 * Holds a flag and a list of type rows with an id, a base id, a level and a name, all strings.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class GetappcoursetypeEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String baseTypeid;
        private String typeId;
        /**
         * The level is text, so ordering by it is lexical unless parsed: "10" sorts before "9".
         */
        private String typeLevel;
        private String typeName;

        public String getBaseTypeid() {
            return baseTypeid;
        }

        /**
         * baseTypeid, typeId and typeName can be reassigned through setters. typeLevel cannot, so
         * it keeps whatever value the object was given.
         */
        public void setBaseTypeid(String baseTypeid) {
            this.baseTypeid = baseTypeid;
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

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
