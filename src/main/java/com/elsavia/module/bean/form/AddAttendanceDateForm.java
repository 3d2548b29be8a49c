/*
 * Pairs a commercial code with a workWeek string, both set once by the constructor.
 */
package com.elsavia.module.bean.form;

public class AddAttendanceDateForm {

    private String commercialCode;
    private String workWeek;

    public AddAttendanceDateForm(String commercialCode, String workWeek) {
        this.commercialCode = commercialCode;
        this.workWeek = workWeek;
    }
}
