/*
 * Groups the View, Model and Presenter types for attendance settings, and none adds members to its
 * base type.
 */
package com.elsavia.module.newwork.comm;

import com.elsavia.shared.mvpframe.BaseLoadAllView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

public class AttendanceSettingConstract {
    /*考勤设置*/
    interface View extends BaseLoadAllView {

    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
