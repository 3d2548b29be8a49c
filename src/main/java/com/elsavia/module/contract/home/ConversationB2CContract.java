/*
 * Declares an empty model, view and presenter; the presenter only binds the other two as
 * BasePresenter type arguments.
 */
package com.elsavia.module.contract.home;

import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

public interface ConversationB2CContract {
    interface Model extends BaseModel {
    }

    interface View extends BaseView {


    }

    abstract class Presenter extends BasePresenter<Model, View> {


    }
}
