/*
 * Lists the reports of the host DemandActivity and opens a report in InquisitionDetailActivity
 * when its row is tapped. The root view is inflated once and reused across onCreateView calls, and
 * it is detached from any previous parent before being returned. During initView the fragment
 * subscribes to "GetReportEntity" on the host activity's presenter RxManager; each event copies
 * the activity's beanList into this fragment's own list, which the adapter wraps. The casts mean
 * this fragment works only inside DemandActivity.
 */
package com.elsavia.module.customer.demand;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetReportEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class InquisitionFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    /**
     * Bundle key for the page index passed in by DemandPageAdapter.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    @BindView(R.id.rv)
    RecyclerView rv;
    private InquisitionAdapter adapter;
    private StateView mStateView;
    /**
     * Cached so that recreating the view reuses one inflated tree.
     */
    private View mRootView;

    public static InquisitionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        InquisitionFragment fragment = new InquisitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    public List<GetReportEntity.DataBean> beanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.inquisition_fragment_layout, null);
        }
        // A view can have only one parent, so a cached root still attached from an earlier pass is
        // removed first; otherwise adding it again would throw.
        ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mRootView);
        }
        // Views are bound before initView, which uses rv.
        bindView(mRootView);

        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new InquisitionAdapter(R.layout.inquisition_adapter_layout, beanList);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, true, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes beanList directly because it is the list the adapter
                // displays.
                startActivity(new Intent(getActivity(), InquisitionDetailActivity.class)
                        .putExtra("item", beanList.get(position))
                );
            }
        });
        LogUtil.i("getreport", "getreport doGet");
        // Listen on the host activity's presenter, which posts the report data
        ((DemandActivity) getActivity()).mPresenter.mRxManager.on("GetReportEntity", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtil.i("getreport", "getreport get");
                // Clearing and refilling keeps the instance the adapter wraps, so
                // notifyDataSetChanged shows the new rows.
                beanList.clear();
                // Reads the activity field, which is set just before the event is posted.
                beanList.addAll(((DemandActivity)getActivity()).beanList);
                adapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void onRequestStart(String msg) {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void loadData(Object data) {
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

}
