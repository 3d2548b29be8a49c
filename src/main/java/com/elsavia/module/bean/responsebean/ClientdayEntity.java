/*
 * Response wrapper with a success flag and a list of client rows, each holding a client id, name,
 * phone, icon, sex, label name and a long clientDay value. Only id, name and phone have setters,
 * so those three can be edited on a loaded row while the rest stay as populated.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class ClientdayEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Serializable with no declared serialVersionUID, so rows can go through Java serialization
     * while the wrapper cannot.
     */
    public static class DataBean implements Serializable {

        /**
         * A primitive long that reads 0 when never set; it is the only field in the row that is
         * not a string.
         */
        private long clientDay;
        private String clientIcon;
        private String clientId;
        private String clientName;
        private String clientPhone;
        private String lableName;
        private String sex;

        public long getClientDay() {
            return clientDay;
        }

        public String getClientIcon() {
            return clientIcon;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        public String getLableName() {
            return lableName;
        }

        public String getSex() {
            return sex;
        }
    }
}
