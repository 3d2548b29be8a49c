/*
 * Fragment base that wires up an MVP presenter and model in onCreate. Both are obtained through
 * TUtil.getT and handed to the presenter through setVM, and the presenter gets the host activity
 * as its context. onDestroy releases the presenter before the fragment is torn down. The error and
 * network callbacks do nothing.
 */
package com.elsavia.shared.mvpframe.base;

import android.os.Bundle;

import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;
import com.elsavia.shared.mvpframe.util.TUtil;

public abstract class BaseFrameFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment implements BaseView {

    public P mPresenter;
    public M mModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (this instanceof BaseView)
            mPresenter.setVM(this, mModel);
        mPresenter.context = getActivity();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onInternetError() {

    }

}
