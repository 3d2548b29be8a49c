package com.elsavia.module.personnelmanagement;

/**
 *      申请Presenter
 */

public class ApplyPresenter extends ApplyContract.Presenter {
}
