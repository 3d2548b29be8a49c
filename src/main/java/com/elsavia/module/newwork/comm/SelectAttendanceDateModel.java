/*
 * Empty model for the attendance date screen; it adds nothing to BaseModel.
 */
package com.elsavia.module.newwork.comm;

public class SelectAttendanceDateModel implements SelectAttendanceDateContract.Model {


}
