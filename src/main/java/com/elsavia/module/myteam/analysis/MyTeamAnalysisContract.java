/*
 * Declares empty Model, View and Presenter roles for the analysis screen; its view needs only
 * BaseLoadDataView's inherited callbacks.
 */
package com.elsavia.module.myteam.analysis;

import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

public interface MyTeamAnalysisContract {
    interface Model extends BaseModel {

    }

    interface View extends BaseLoadDataView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
