/*
 * Bundles the settings for a new attendance shift into an object whose fields are fixed by its
 * constructor and have no getters.
 */
package com.elsavia.module.bean.form;

public class AddAttendanceClassForm {

    private String addUserid;
    private String commercialCode;
    private String remark;
    private int shiftsCount;
    private String shiftsName;
    private String shiftsTimes;
    private String startDate;

    /**
     * Argument order differs from field order, and several String parameters sit side by side, so
     * swapping two of them still compiles.
     */
    public AddAttendanceClassForm(String addUserid, String commercialCode, String shiftsName, int shiftsCount, String shiftsTimes, String startDate, String remark) {
        this.addUserid = addUserid;
        this.commercialCode = commercialCode;
        this.shiftsName = shiftsName;
        this.shiftsCount = shiftsCount;
        this.shiftsTimes = shiftsTimes;
        this.startDate = startDate;
        this.remark = remark;
    }
}
