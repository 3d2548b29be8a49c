/*
 * A fragment page inside KnowledgeContentActivity that lists the video categories for the brand
 * chosen upstream. onCreateView reuses a cached root view, binds it, and then runs initView,
 * initData and initListener. initView reads typeid from the host activity, asks the presenter for
 * the categories and sets up a grid adapter. Results arrive in loadData(). onRequestStart and
 * onRequestEnd toggle a StateView between loading and content. Tapping a category opens
 * Knowledge_videoActivity with that category's name and ids.
 */
package com.elsavia.module.knowledge.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.KnowledgeData;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeContenFragment extends BaseFrameFragment<DiscoverPresenter,DiscoverModel> implements DiscoverContract.View {
    /**
     * Key under which newInstance stores its int argument in the fragment arguments bundle.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private View mRootView;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Builds the fragment with the type saved in its arguments. initView takes its request type
     * from the host activity, not from this bundle.
     */
    public static KnowledgeContenFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        KnowledgeContenFragment fragment = new KnowledgeContenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View emptyView;
    private CommonListView commonListView;
    private StateView stateView;
    private String type;
    private KnowledgeContenAdapter adapter;
    private List<KnowledgeData.DataBean> list= new ArrayList<>();
    private StateView mStateView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 把布局文件转换为View对象
        if (mRootView == null) {
            // The root view is inflated only once and cached in mRootView, so recreating the
            // fragment's view reuses the same hierarchy.
            mRootView = inflater.inflate(R.layout.knowledge_conten_fragment_layout, null);
        }
        // 获得mRootView的父View对象
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        // 从父View中移除mRootView
        if (parent != null) {
            // A cached view may still be attached to its old container, and returning it while it
            // still has a parent would fail when it is added again, so it is detached first.
            parent.removeView(mRootView);
        }

        // Binding must happen before initView, because initView uses rv.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(getActivity());
        // Requires the host to be KnowledgeContentActivity; any other activity makes this cast
        // throw. typeid is the "typeId" extra that activity received.
        type=((KnowledgeContentActivity)getActivity()).typeid;
        // The request is issued before the adapter exists, so loadData relies on adapter having
        // been assigned by the time the response is delivered.
        mPresenter.getvideType(type);
        // The adapter wraps the field list directly, so loadData only has to append to list and
        // notify.
        adapter = new KnowledgeContenAdapter(R.layout.knowledge_conten_adapter_layout,list);
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        adapter.setEmptyView(emptyView);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv, adapter,3);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), Knowledge_videoActivity.class);
                // Positions come from the adapter, which wraps list, so they index into list.
                intent.putExtra("title",list.get(position).getTypeName());
                intent.putExtra("videoId",list.get(position).getTypeId());
                intent.putExtra("barndMargessId",list.get(position).getBarndMargessId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void loadData(Object data) {
        KnowledgeData getbarndEntity= (KnowledgeData) data;
        // Appends to list without clearing it, so each loadData call adds to whatever entries are
        // already there.
        list.addAll(getbarndEntity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // stateView is injected into the host activity, so the loading state covers the activity's
        // content.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }
}
