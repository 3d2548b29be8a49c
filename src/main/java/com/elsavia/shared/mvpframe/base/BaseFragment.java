package com.elsavia.shared.mvpframe.base;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. A fragment inflates its own root view in onCreateView, calls
 * bindView(root) and then its init methods; the bindings are released with the view.
 */
public class BaseFragment extends Fragment implements BaseFuncIml {

    private Unbinder unbinder;

    public void bindView(View view) {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initLoad() {
    }
}
