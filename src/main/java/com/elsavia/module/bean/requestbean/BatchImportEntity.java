/*
 * Carries a list of client rows for a batch import; each row holds the adding user, the client's
 * name and phone, a commercial code and a firstChar value. The rows implement MultiItemEntity so
 * the same objects can feed a multi-type list adapter.
 */
package com.elsavia.module.bean.requestbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class BatchImportEntity {

    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {

        private String addUserid;
        private String addUsername;
        private String clientName;
        private String clientPhone;
        private String commercialCode;
        /**
         * Nothing here derives firstChar from clientName; it holds whatever was last passed to
         * setFirstChar and starts null.
         */
        private String firstChar;

        public void setAddUserid(String addUserid) {
            this.addUserid = addUserid;
        }

        public void setAddUsername(String addUsername) {
            this.addUsername = addUsername;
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

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getFirstChar() {
            return firstChar;
        }

        public void setFirstChar(String firstChar) {
            this.firstChar = firstChar;
        }

        /**
         * BatchImportAdapter1 picks the view type by position; a plain row is type 0 there.
         */
        @Override
        public int getItemType() {
            // Every row returns the same constant whatever its fields hold, so changing any setter
            // value never changes the row's view type.
            return 0;
        }
    }
}
