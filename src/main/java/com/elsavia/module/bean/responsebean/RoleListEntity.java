/*
 * Holds a response with a success flag, a message and one data object whose list carries role
 * entries, each made of an id and a roleName.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class RoleListEntity {

    private DataBean data;
    private boolean flag;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * The role list sits one level below data, so reaching an entry means calling
         * getData().getList() with a null check at each step.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String roleName;

            public String getId() {
                return id;
            }

            public String getRoleName() {
                return roleName;
            }
        }
    }
}
