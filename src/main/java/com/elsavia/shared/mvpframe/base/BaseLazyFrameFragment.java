package com.elsavia.shared.mvpframe.base;

import android.os.Bundle;
import android.view.View;

import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

/**
 * BaseOptimizeFrameFragment whose first load waits until the page is seen: lazyLoad() runs once,
 * when the view exists and the fragment is visible, whether it is a ViewPager page
 * (setUserVisibleHint), a shown/hidden tab (onHiddenChanged) or simply added.
 */
public abstract class BaseLazyFrameFragment<P extends BasePresenter, M extends BaseModel> extends BaseOptimizeFrameFragment<P, M> implements LazyIml {

    private boolean isViewCreated;
    private boolean isLoaded;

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

}
