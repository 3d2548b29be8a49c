package com.elsavia.shared.mvpframe.base;

import android.os.Bundle;

import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;
import com.elsavia.shared.mvpframe.util.TUtil;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ToastUtil;

/**
 * A screen with a presenter P and a model M, both created from the type arguments before the
 * subclass's onCreate goes on to setContentView. The screen shows its own loading state.
 */
public abstract class BaseFrameActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity implements BaseView {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (this instanceof BaseView)
            mPresenter.setVM(this, mModel);
        mPresenter.context = this;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onInternetError() {
        ToastUtil.error("暂无网络");
    }

    @Override
    public void onRequestError(String msg) {
        if (!CommonUtils.isEmpty(msg))
            ToastUtil.error(msg);
    }

}
