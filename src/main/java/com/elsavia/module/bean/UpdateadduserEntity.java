/*
 * Wraps a list of rows, each carrying a user id, a user name and a client id, all filled in
 * through setters.
 */
package com.elsavia.module.bean;

import java.util.List;

public class UpdateadduserEntity {

    private List<DataBean> data;

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String addUserid;
        private String addUsername;
        private String clientId;

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public void setAddUsername(String addUsername) {
            this.addUsername = addUsername;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }
    }
}
