/*
 * Represents one weekday entry with its shift name and hours; only checked can change after
 * construction.
 */
package com.elsavia.module.bean.normalbean;

import java.io.Serializable;

public class AttendanceDateBean implements Serializable {

    private String calssSystem;
    private boolean checked;
    private long hours;
    private String weekString;

    /**
     * Takes weekString first and calssSystem second, both Strings, so passing them in the wrong
     * order compiles without error.
     */
    public AttendanceDateBean(String weekString, String calssSystem, boolean checked, long hours) {
        this.weekString = weekString;
        this.calssSystem = calssSystem;
        this.checked = checked;
        this.hours = hours;
    }

    public String getCalssSystem() {
        return calssSystem;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getHours() {
        return hours;
    }

    public String getWeekString() {
        return weekString;
    }
}
