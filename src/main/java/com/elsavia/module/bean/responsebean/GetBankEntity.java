/*
 * Wraps a list of DataBean items and a boolean flag. Each item holds four strings and implements
 * MultiItemEntity, so an adapter can ask it for a view type; setBankName lets callers rename an
 * item after loading.
 */
package com.elsavia.module.bean.responsebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class GetBankEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean implements MultiItemEntity {

        private String bankCode;
        private String bankName;
        private String bankType;
        private String userBankId;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankType() {
            return bankType;
        }

        public String getUserBankId() {
            return userBankId;
        }

        /**
         * BankCardAdapter picks the view type by position; a card row is type 1 there.
         */
        @Override
        public int getItemType() {
            // A constant, so every item reports 1 whatever its bankType holds; choosing a
            // different row type needs a change here.
            return 1;
        }
    }
}
