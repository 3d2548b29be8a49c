/*
 * Fragment base with the same presenter, model and StateView wiring as the activity variant. The
 * presenter's context is the host activity, and the request callbacks switch between loading and
 * content or show error toasts.
 */
package com.elsavia.shared.mvpframe.base;

import android.os.Bundle;

import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;
import com.elsavia.shared.mvpframe.util.TUtil;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;

public abstract class BaseOptimizeFrameFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment implements BaseView {

    public P mPresenter;
    public M mModel;
    public StateView stateView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Indexes 0 and 1 follow the order of the type parameters P and M.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (this instanceof BaseView)
            mPresenter.setVM(this, mModel);
        mPresenter.context = getActivity();
        // The StateView is injected into the host activity rather than into this fragment's view.
        stateView = StateView.inject(getActivity());
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onInternetError() {
        ToastUtil.error("暂无网络");
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestError(String msg) {
        if (!CommonUtils.isEmpty(msg))
            ToastUtil.error(msg);
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

}
