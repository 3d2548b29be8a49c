/*
 * Model for the filter-record screen; it declares no members.
 */
package com.elsavia.module.myteam;

public class FilterRecordModel implements FilterRecordContract.Model {
}
