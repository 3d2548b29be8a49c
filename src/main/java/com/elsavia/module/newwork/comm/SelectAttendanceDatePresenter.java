/*
 * Empty presenter for the attendance date screen, with no behavior of its own.
 */
package com.elsavia.module.newwork.comm;

public class SelectAttendanceDatePresenter extends SelectAttendanceDateContract.Presenter {
}
