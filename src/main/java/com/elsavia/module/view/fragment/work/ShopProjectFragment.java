/*
 * Shows a list of projects from the presenter in a RecyclerView and lets the user tick them,
 * keeping the picks on the host activity, which must be a SelectProjectActivity because every
 * selection step casts getActivity() to it. onCreateView inflates the root once and runs initView,
 * which builds the adapter over the shared list and asks the presenter for data. The presenter's
 * answer arrives in loadData, which refills the list and restores picks whose ids the host already
 * holds. Item clicks add or remove a project in both selectId and selectList together, so the two
 * stay in step.
 */
package com.elsavia.module.view.fragment.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.tutor.tutorinfo.TutorInfoServiceAdapter;
import com.elsavia.module.view.activity.work.SelectProjectActivity;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameFragment;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopProjectFragment extends BaseOptimizeFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    /**
     * Selection lives in the host's selectId and selectList, not here; this list is the one the
     * adapter reads, so clearing or filling it changes what is drawn after a notify.
     */
    private boolean firstVisit = true;
    private int type = 0;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    @BindView(R.id.rv)
    RecyclerView rv;
    private View mRootView;
    private TutorInfoServiceAdapter adapter;
    private CommonListView commonListView;
    private View emptyView;
    private List<GetProjectListEntity.DataBean> list = new ArrayList<>();


    /**
     * Puts the given type into the arguments Bundle under ARG_TIMELINE_TYPE, so it is kept when
     * the system recreates the fragment.
     */
    public static ShopProjectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        ShopProjectFragment fragment = new ShopProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only once and reused, so later calls keep the same view tree.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.comm_recycleview_layout, null);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        // A reused root may still be attached to the old container, and adding a view that already
        // has a parent throws, so it is detached first.
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Binding and initView run on every call, so each one builds a new adapter and issues a
        // new list request.
        bindView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter is given the same list object that loadData fills, so no data is copied into
        // it.
        adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout2, list, true);

        CommonListView commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        // The empty view is built here but only set in onRequestEnd, so it does not show while the
        // first request is still running.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //处理每一项的子布局点击事件
                if (((SelectProjectActivity)getActivity()).selectId.contains(list.get(position).getDetailId())){
                    ((SelectProjectActivity)getActivity()).selectId.remove(list.get(position).getDetailId());
                    ((SelectProjectActivity)getActivity()).selectList.remove(list.get(position));
                }else {
                    ((SelectProjectActivity)getActivity()).selectId.add(list.get(position).getDetailId());
                    ((SelectProjectActivity)getActivity()).selectList.add(list.get(position));
                }
                // Resets the adapter with the same list so the rows redraw with their new tick
                // state.
                adapter.setNewData(list);
            }
        });
        mPresenter.getProjectManageList(0,"");

    }

    @Override
    public void loadData(Object data) {
        list.clear();
        GetProjectListEntity entity = (GetProjectListEntity) data;
        list.addAll(entity.getData());
        // When the host already has picked ids, beans with those ids are added to selectList
        // again, keeping it in step with the newly loaded data.
        if (((SelectProjectActivity)getActivity()).selectId.size()>0){
            for (GetProjectListEntity.DataBean dataBean:list){
                if (((SelectProjectActivity)getActivity()).selectId.contains(dataBean.getDetailId()))
                ((SelectProjectActivity)getActivity()).selectList.add(dataBean);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // The empty view is attached only after a request ends, so a zero-item result shows it
        // then.
        adapter.setEmptyView(emptyView);

    }
}
