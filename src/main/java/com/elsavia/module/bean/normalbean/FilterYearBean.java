/*
 * One selectable year entry: the year text is fixed at construction, while checked can be flipped
 * through its setter.
 */
package com.elsavia.module.bean.normalbean;

public class FilterYearBean {

    private boolean checked;
    private String year;

    public FilterYearBean(String year, boolean checked) {
        this.year = year;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getYear() {
        return year;
    }
}
