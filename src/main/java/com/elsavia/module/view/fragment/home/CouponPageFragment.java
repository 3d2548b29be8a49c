/*
 * Shows one tab of coupons, where newInstance picks the type. initView builds an adapter over list
 * and subscribes, through the host activity's presenter RxManager, under the key
 * "CouponPageFragment" plus the type. Each event on that key appends its items and refreshes the
 * list. Tapping the use button opens CaptureActivity. The host activity must be a
 * CouponPageActivity, because initView casts to it.
 */
package com.elsavia.module.view.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.MycouponEntity;
import com.elsavia.module.setting.SettingPresenter;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.module.view.adapter.CouponChildAdapter;
import com.elsavia.shared.mvpframe.base.BaseFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public class CouponPageFragment extends BaseFragment {

    public CouponChildAdapter adapter;
    private View mRootView;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
   @BindView(R.id.rv)
    RecyclerView rv;
    private int type;
    private CommonListView commonListView;
    private View emptyView;

    /**
     * Items are only appended by the subscription and never cleared here.
     */
    private List<MycouponEntity.DataBean.sendBean> list = new ArrayList<>();

    public static CouponPageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        CouponPageFragment fragment = new CouponPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is reused across calls. It is detached from any old parent first, because
        // Android refuses to add a view that already has a parent.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.coupon_page_fragment_layout, null);
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        initView();

        return mRootView;
    }

    @Override
    @SuppressLint("ResourceType")
    public void initView() {
        super.initView();
        type = getArguments().getInt(ARG_TIMELINE_TYPE);
        adapter = new CouponChildAdapter(R.layout.coupon_child_adapter_layout, list, type);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_use) {
                    Intent it = new Intent(getActivity(), CaptureActivity.class);
                    startActivity(it);
                }
            }
        });
        LogUtil.i("mycoupon", "initView " + adapter.toString());
        ((CouponPageActivity) getActivity()).mPresenter.mRxManager.on(
                "CouponPageFragment" + type, new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The payload is cast unchecked to a collection of sendBean, and each
                        // event appends, so the same items posted twice appear twice.
                        list.addAll((Collection<? extends MycouponEntity.DataBean.sendBean>) o);
                        adapter.notifyDataSetChanged();
                    }
                });

        // The shared empty view, with its background cleared, is shown by the adapter while list
        // is empty.
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        emptyView.setBackgroundResource(0);
        adapter.setEmptyView(emptyView);
    }


}
