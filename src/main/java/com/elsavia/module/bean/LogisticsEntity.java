/*
 * Holds a flag and one shipment DataBean, which carries logisticCode, shipperCode, a success
 * boolean and a list of TracesBean steps, each with a station text and a time text. The wrapper
 * and the shipment expose getters only, while each TracesBean also has setters.
 */
package com.elsavia.module.bean;

import java.util.List;

public class LogisticsEntity {

    private DataBean data;
    private boolean flag;

    public DataBean getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean {

        private String logisticCode;
        private String shipperCode;
        private boolean success;
        private List<TracesBean> traces;

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {

            private String acceptStation;
            /**
             * acceptTime is kept as text and is never parsed here, so any ordering of traces by
             * time needs the caller to parse it.
             */
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }
        }
    }
}
