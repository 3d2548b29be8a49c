/*
 * Lists the archived project records for the client held by the host SelectProjectActivity and
 * lets the user toggle them into that activity's selection. initView requests the records with the
 * activity's clientId, and loadData replaces the list with the reply. Tapping an item child adds
 * the record's id to selectId and the record to selectDoneList, or removes both if the id is
 * already present, then redraws. The host must be a SelectProjectActivity, because every access
 * casts getActivity() to it.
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
import com.elsavia.module.bean.responsebean.GetPigenholeEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.view.activity.work.SelectProjectActivity;
import com.elsavia.module.view.adapter.DoneProjectAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameFragment;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class DoneProjectFragment extends BaseOptimizeFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private View mRootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private boolean firstVisit = true;
    private int type = 0;

    private View emptyView;
    private CommonListView commonListView;

    private DoneProjectAdapter adapter;
    private List<GetPigenholeEntity.DataBean> list = new ArrayList<>();

    public static DoneProjectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        DoneProjectFragment fragment = new DoneProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and detached from any earlier parent before being
        // returned again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.comm_recycleview_layout, null);
        }
        ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new DoneProjectAdapter(R.layout.done_project_adapter_layout, list);
        // This local hides the field; only its view is kept, as the empty view.
        CommonListView commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Toggles on the record's id: an id already in selectId is removed together with
                // its record, otherwise both are added.
                if (((SelectProjectActivity) getActivity()).selectId.contains(list.get(i).getCommPigeonholeId())) {
                    ((SelectProjectActivity) getActivity()).selectId.remove(list.get(i).getCommPigeonholeId());
                    ((SelectProjectActivity) getActivity()).selectDoneList.remove(list.get(i));
                } else {
                    ((SelectProjectActivity) getActivity()).selectId.add(list.get(i).getCommPigeonholeId());
                    ((SelectProjectActivity) getActivity()).selectDoneList.add(list.get(i));
                }
                // Resetting the same list redraws the rows so the new selection state shows.
                adapter.setNewData(list);
            }
        });

        // One request per view creation; the reply arrives in loadData.
        mPresenter.getPigeonhole(((SelectProjectActivity) getActivity()).clientId);
    }

    @Override
    public void loadData(Object obj) {
        // Each reply replaces the rows instead of appending, and it must be a GetPigenholeEntity
        // for the cast.
        list.clear();
        GetPigenholeEntity entity = (GetPigenholeEntity) obj;
        list.addAll(entity.getData());
        // Each record in this reply whose id is already selected is added to selectDoneList.
        if (((SelectProjectActivity) getActivity()).selectId.size() > 0) {
            for (GetPigenholeEntity.DataBean i : list) {
                if (((SelectProjectActivity) getActivity()).selectId.contains(i.getCommPigeonholeId())) {
                    ((SelectProjectActivity) getActivity()).selectDoneList.add(i);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Records arrive in one reply; loadMoreData and loadNoData do nothing here.
     */
    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // The empty view is attached only once the request has finished.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void loadNoData() {

    }
}
