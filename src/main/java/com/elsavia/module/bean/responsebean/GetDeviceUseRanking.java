/*
 * Holds a flag and a list of rows, each naming an item and an equipment code with two counts kept
 * as text.
 */
package com.elsavia.module.bean.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetDeviceUseRanking {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Static and Serializable, so rows can be serialized without the outer class, which is not
     * Serializable itself.
     */
    public static class DataBean implements Serializable {

        private String commName;
        private String equipmentCode;
        private String howMuch;
        private String useCount;

        public String getCommName() {
            return commName;
        }

        public String getEquipmentCode() {
            return equipmentCode;
        }

        public String getHowMuch() {
            return howMuch;
        }

        public String getUseCount() {
            return useCount;
        }
    }
}
