/*
 * Ties the apply screen's model, view and presenter types together; none of the three adds
 * anything to the shared MVP base types.
 */
package com.elsavia.module.personnelmanagement;

import com.elsavia.shared.mvpframe.BaseLoadAllView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

/**
 *      申请 ：契约类
 */

public interface ApplyContract {
    interface Model extends BaseModel {
    }

    interface View extends BaseLoadAllView {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
