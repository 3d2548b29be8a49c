/*
 * Ties a presenter, a model and a view into one contract, where only the view declares methods:
 * one callback for a loaded result and one for no data.
 */
package com.elsavia.module.contract.shoppingcar;

import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

public interface AddShoppingCarContract {
    abstract class Presenter extends BasePresenter<Model, View> {

    }

    interface View extends BaseView {
        void loadData(Object result);

        void loadNoData();
    }

    interface Model extends BaseModel {

    }
}
