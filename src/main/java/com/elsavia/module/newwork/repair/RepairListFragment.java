/*
 * Shows one tab of repair records, choosing records whose dispose state matches the type given to
 * newInstance: type 0 keeps records marked "0" and type 1 keeps records marked "1". The data comes
 * from the hosting RepairActivity. On each "RepairActivityPost" event from that activity
 * presenter's RxManager, the fragment clears its list, copies the activity's list, filters it and
 * hands the result to the adapter. getActivity() is cast to RepairActivity, so the fragment must
 * be hosted by one.
 */
package com.elsavia.module.newwork.repair;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetFeedbackListEntity;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFragment;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RepairListFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the tab type.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    @BindView(R.id.rv)
    RecyclerView rv;

    private View mRootView;
    private int mType;
    private RepairListAdapter adapter;
    private CommonListView commonListView;
    private View emptyView;
    private List<GetFeedbackListEntity.DataBean> list = new ArrayList<>();
    /**
     * Ensures the event listener is registered only once per fragment instance, even though
     * onCreateView calls initView each time the view is created.
     */
    private boolean subscribed;

    /**
     * 获取Instance
     *
     * @param type 0--待处理 1--已完成
     */
    public static RepairListFragment newInstance(int type) {
        // Keeping the type in the arguments bundle lets it survive when the framework re-creates
        // the fragment.
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        RepairListFragment fragment = new RepairListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated only on the first call; later calls reuse the same root view and
        // its rows.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.repair_list_fragment_layout, null);
        }

        // A view can have only one parent, so the reused root is detached from its old container
        // before it is returned for re-attachment.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // Relies on the fragment having been created through newInstance, which sets the
        // arguments.
        mType = getArguments().getInt(ARG_TIMELINE_TYPE);
        // The adapter starts with the same list object that filtData later refills.
        adapter = new RepairListAdapter(R.layout.repair_list_adapter_layout, list, mType);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        LogUtil.i("RepairActivity", "initView");
        if (subscribed) {
            return;
        }
        subscribed = true;
        ((RepairActivity) getActivity()).mPresenter.mRxManager.on("RepairActivityPost", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtil.i("RepairActivity", "get" + o.toString());
                // The empty view is attached only once the first data event arrives, so nothing
                // shows as empty before loading.
                adapter.setEmptyView(emptyView);
                // Clearing first matters because filtData appends with addAll; without it, every
                // event would duplicate the records.
                list.clear();
                adapter.notifyDataSetChanged();
                filtData();
            }
        });
    }

    private void filtData() {
        list.addAll(((RepairActivity) getActivity()).list);
        LogUtil.i("RepairActivity", "getlist" + list.size());
        // After setNewData the adapter holds this filtered list, while list keeps every record.
        ArrayList<GetFeedbackListEntity.DataBean> filtered = ListUtils.filter(list, new ListUtilsHook<GetFeedbackListEntity.DataBean>() {
            @Override
            public boolean test(GetFeedbackListEntity.DataBean b) {
                // Because && binds tighter than ||, this reads as (type 0 and state "0") or (type
                // 1 and state "1"). Any other type matches nothing, and a null state never matches
                // because equals is called on the literal.
                return mType == 0 && "0".equals(b.getDisposeStart()) || mType == 1 && "1".equals(b.getDisposeStart());
            }
        });
        adapter.setNewData(filtered);
    }
}
