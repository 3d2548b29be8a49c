/*
 * Concrete find presenter; it adds only a TAG constant to FindContract.Presenter.
 */
package com.elsavia.module.find;

public class FindPresenter extends FindContract.Presenter{
    private static final String TAG = FindPresenter.class.getSimpleName();
}
