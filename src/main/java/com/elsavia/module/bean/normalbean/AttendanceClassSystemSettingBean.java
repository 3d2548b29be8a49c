/*
 * Describes one named shift setting: its shift time pairs, a checked state and an hours value, all
 * changeable through setters. It can be serialized whole only because ClassBean, the element type
 * of its list, also implements Serializable.
 */
package com.elsavia.module.bean.normalbean;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendanceClassSystemSettingBean implements Serializable {

    private String attendanceClassSystemSettingName;
    private boolean checked;
    private ArrayList<ClassBean> classBeans;
    private long hours;

    /**
     * Stores the list reference as given, with no copy, so edits made through the caller's list or
     * through getClassBeans show up in both places.
     */
    public AttendanceClassSystemSettingBean(String attendanceClassSystemSettingName, ArrayList<ClassBean> classBeans, boolean checked, long hours) {
        this.attendanceClassSystemSettingName = attendanceClassSystemSettingName;
        this.classBeans = classBeans;
        this.checked = checked;
        this.hours = hours;
    }

    public String getAttendanceClassSystemSettingName() {
        return attendanceClassSystemSettingName;
    }

    public void setAttendanceClassSystemSettingName(String attendanceClassSystemSettingName) {
        this.attendanceClassSystemSettingName = attendanceClassSystemSettingName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ArrayList<ClassBean> getClassBeans() {
        return classBeans;
    }

    public void setClassBeans(ArrayList<ClassBean> classBeans) {
        this.classBeans = classBeans;
    }

    public long getHours() {
        return hours;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }
}
