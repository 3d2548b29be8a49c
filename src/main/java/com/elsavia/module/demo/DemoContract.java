/*
 * Declares the demo screen's MVP roles: the presenter exposes one data request, the model returns
 * it as an Observable of DemoBean given a Context, and the view reuses the BaseLoadAllView
 * callbacks.
 */
package com.elsavia.module.demo;

import android.content.Context;

import com.elsavia.shared.mvpframe.BaseLoadAllView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface DemoContract {

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getDemoData(String id);
    }

    interface Model extends BaseModel {

        Observable<DemoBean> getDemoData(Context context, String id);
    }


    interface View extends BaseLoadAllView {

    }

}
