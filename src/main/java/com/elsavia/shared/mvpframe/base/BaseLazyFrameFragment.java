package com.elsavia.shared.mvpframe.base;

import android.os.Bundle;
import android.view.View;

import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;
import com.elsavia.shared.mvpframe.util.TUtil;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;

/**
 * BaseOptimizeFrameFragment whose first load waits until the page is seen: lazyLoad() runs once,
 * when the view exists and the fragment is visible, whether it is a ViewPager page
 * (setUserVisibleHint), a shown/hidden tab (onHiddenChanged) or simply added.
 */
public abstract class BaseLazyFrameFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment implements BaseView, LazyIml {

    public P mPresenter;
    public M mModel;
    public StateView stateView;

    private boolean isViewCreated;
    private boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (this instanceof BaseView)
            mPresenter.setVM(this, mModel);
        mPresenter.context = getActivity();
        stateView = StateView.inject(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        super.onDestroyView();
    }

    private void tryLazyLoad() {
        if (isViewCreated && !isLoaded && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public abstract void lazyLoad();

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
