/*
 * Groups the find screen's MVP types: a multi-load view, a model, and a presenter typed over that
 * model and view.
 */
package com.elsavia.module.find;

import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

public interface FindContract {
    interface View extends BaseLoadMultipleView {
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<FindContract.Model, FindContract.View> {
    }
}
