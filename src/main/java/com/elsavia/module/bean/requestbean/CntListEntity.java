/*
 * Result wrapper for a count query, read into a flag, a message and a nested block of six
 * counters. The outer object holds the DataBean, which stays null until setData is called.
 */
package com.elsavia.module.bean.requestbean;

/**
 * Unlike the request beans, this describes a reply: flag reports success, msg carries the message
 * text and data holds the counts.
 */
public class CntListEntity {

    /**
     * data : {"state2DayTo":0,"state2Day":2,"state2Othe":0,"state0Othe":1,"state0DayTo":2,"state0Day":2}
     * flag : true
     * msg : 查询成功
     */

    private boolean flag;
    /**
     * Message text from the reply; null when not set.
     */
    private String msg;
    /**
     * May be null, so callers must check getData() before reading any counter.
     */
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing CntListEntity
     * instance.
     */
    public static class DataBean {
        /**
         * state2DayTo : 0
         * state2Day : 2
         * state2Othe : 0
         * state0Othe : 1
         * state0DayTo : 2
         * state0Day : 2
         */

        private int state2DayTo;
        /**
         * All six counters are primitive ints, so a counter that is never set reads as 0, as in
         * the sample above where state2DayTo is 0.
         */
        private int state2Day;
        private int state2Othe;
        private int state0Othe;
        private int state0DayTo;
        private int state0Day;

        public int getState2DayTo() {
            return state2DayTo;
        }

        public void setState2DayTo(int state2DayTo) {
            this.state2DayTo = state2DayTo;
        }

        public int getState2Day() {
            return state2Day;
        }

        public void setState2Day(int state2Day) {
            this.state2Day = state2Day;
        }

        public int getState2Othe() {
            return state2Othe;
        }

        public void setState2Othe(int state2Othe) {
            this.state2Othe = state2Othe;
        }

        public int getState0Othe() {
            return state0Othe;
        }

        public void setState0Othe(int state0Othe) {
            this.state0Othe = state0Othe;
        }

        public int getState0DayTo() {
            return state0DayTo;
        }

        public void setState0DayTo(int state0DayTo) {
            this.state0DayTo = state0DayTo;
        }

        public int getState0Day() {
            return state0Day;
        }

        public void setState0Day(int state0Day) {
            this.state0Day = state0Day;
        }
    }
}
