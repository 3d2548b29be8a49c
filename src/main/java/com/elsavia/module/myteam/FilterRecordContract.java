/*
 * Declares the filter-record MVP types: empty Model and View interfaces over their bases, and an
 * abstract Presenter bound to both.
 */
package com.elsavia.module.myteam;

import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

public interface FilterRecordContract {

    interface Model extends BaseModel {

    }

    interface View extends BaseLoadDataView {

    }

    public abstract class Presenter extends BasePresenter<FilterRecordContract.Model, FilterRecordContract.View> {
    }
}
