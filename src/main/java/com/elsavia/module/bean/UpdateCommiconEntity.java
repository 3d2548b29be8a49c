/*
 * The outer class has no members. The nested myCommercial holds an icon string and a commercial
 * id, both of which can be set but not read.
 */
package com.elsavia.module.bean;

public class UpdateCommiconEntity {

    /**
     * Being static and nested, it can be created without an outer instance.
     */
    public static class myCommercial {

        private String commIcon;
        private String commercialId;

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }

        public void setCommercialId(String commercialId) {
            this.commercialId = commercialId;
        }
    }
}
