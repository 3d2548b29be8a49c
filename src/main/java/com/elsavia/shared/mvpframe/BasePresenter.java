package com.elsavia.shared.mvpframe;

import android.content.Context;

import com.elsavia.shared.mvpframe.rx.RxManager;

/**
 * Base of every presenter. The screen base classes hand in the view, the model and the context;
 * each request is kept in mRxManager so that onDestroy can drop whatever is still running.
 */
public abstract class BasePresenter<M, V> {
    public Context context;
    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }

    public void onDestroy() {
        mRxManager.clear();
    }
}
