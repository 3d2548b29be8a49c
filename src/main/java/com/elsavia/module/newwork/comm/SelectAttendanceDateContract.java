/*
 * Groups the view, model and presenter types for the attendance date screen. None of the three
 * adds anything to its base type yet.
 */
package com.elsavia.module.newwork.comm;

import com.elsavia.shared.mvpframe.BaseLoadAllView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

public interface SelectAttendanceDateContract {
    interface View extends BaseLoadAllView {

    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter {

    }
}
