/*
 * Describes a named tree. The root and every ListBean hold a name and a list of ListBean children,
 * so nesting can go to any depth.
 */
package com.elsavia.module.bean;

import java.io.Serializable;
import java.util.List;

public class TestingEntity implements Serializable {

    private List<ListBean> list;
    private String name;

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public static class ListBean implements Serializable {

        /**
         * A leaf may have a null or an empty list, so recursive walks must stop on both.
         */
        private List<ListBean> list;
        private String name;

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }
    }
}
