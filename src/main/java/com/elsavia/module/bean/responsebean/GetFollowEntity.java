/*
 * Wraps a flag and a list of entries, each pairing an id with a nickname.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike most wrappers here, the outer class is Serializable, so the whole response can be
 * serialized if its list is.
 */
public class GetFollowEntity implements Serializable {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean implements Serializable {

        private String cxId;
        private String nickname;

        public String getCxId() {
            return cxId;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
