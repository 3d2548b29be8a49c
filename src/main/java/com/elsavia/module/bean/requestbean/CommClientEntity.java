/*
 * Request body carrying a list of client-to-label pairings, where each DataBean row holds a client
 * id with a label id and label name. Values only go in through setters.
 */
package com.elsavia.module.bean.requestbean;

import java.util.List;

public class CommClientEntity {

    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One pairing row; the three fields are independent strings and nothing checks that the label
     * id and label name agree.
     */
    public static class DataBean {

        private String clientId;
        private String lableId;
        private String lableName;

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setLableId(String lableId) {
            this.lableId = lableId;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }
    }
}
