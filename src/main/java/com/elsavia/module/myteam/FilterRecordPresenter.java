/*
 * Concrete filter-record presenter that adds nothing to the contract's abstract Presenter.
 */
package com.elsavia.module.myteam;

public class FilterRecordPresenter extends FilterRecordContract.Presenter {

}
