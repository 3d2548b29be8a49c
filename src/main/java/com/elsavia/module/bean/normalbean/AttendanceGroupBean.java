/*
 * Declares an empty class that holds no fields or methods.
 */
package com.elsavia.module.bean.normalbean;

public class AttendanceGroupBean {
}
