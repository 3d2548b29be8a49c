/*
 * Shows the five apply types as a list of labelled icons and answers a tap on an item's root view
 * with a toast naming its position. The root view is inflated once and reused across onCreateView
 * calls, and lazyLoad and the data callbacks do nothing.
 */
package com.elsavia.module.personnelmanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.Arrays;

/**
 *      申请界面
 */

public class ApplyFragment extends BaseLazyFrameFragment<ApplyPresenter, ApplyModel> implements ApplyContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    private View mRootView;
    /**
     * Keeps the order that ApplyAdapter's icon array follows. Arrays.asList wraps this array at a
     * fixed size, so adding or removing adapter data through that list throws
     * UnsupportedOperationException.
     */
    private String[] strings = {"请假", "出差", "外出", "加班", "补卡申请"};
    private ApplyAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once. On a later call the view may still be attached to its previous
        // container, so it is detached first, because a view that has a parent cannot be added
        // again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_apply, null);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        return mRootView;
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        super.initView();
        adapter = new ApplyAdapter(R.layout.apply_adapter_layout, Arrays.asList(strings));
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv, adapter, 3);
        // Fires for the R.id.root child that ApplyAdapter.convert registers; position 0 is the
        // first label.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.success("click position:"+position);
            }
        });
    }

    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }

}
