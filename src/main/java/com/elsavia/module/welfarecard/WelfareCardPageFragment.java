/*
 * Shows one page of coupons whose type comes from the argument bundle. The list starts empty and
 * is filled only by an event on the host activity's presenter. newInstance stores the type,
 * initView builds the adapter over the fragment's own list and subscribes to an event named after
 * that type, and each event appends its collection and refreshes. Tapping a row's use button
 * starts CaptureActivity.
 */
package com.elsavia.module.welfarecard;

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
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.shared.mvpframe.base.BaseFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public class WelfareCardPageFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private View mRootView;
    private CommonListView commonListView;
    private View emptyView;

    public WelfareCardChildAdapter adapter;

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private List<MycouponEntity.DataBean.sendBean> list = new ArrayList<>();

    private int type;

    /**
     * initView reads the type back from this bundle, so the fragment must be created through this
     * method.
     */
    public static WelfareCardPageFragment newInstance(int type){
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        WelfareCardPageFragment fragment = new WelfareCardPageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept. A kept view may still hang on an earlier
        // container, and Android will not add a view that already has a parent, so it is detached
        // first.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.welfarecard_page_fragment_layout, null);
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
    @SuppressLint("ResourceType")
    public void initView() {
        super.initView();
        type = getArguments().getInt(ARG_TIMELINE_TYPE);
        // The adapter wraps the same list object that the event handler appends to, which is why
        // notifyDataSetChanged alone makes new items show.
        adapter = new WelfareCardChildAdapter(R.layout.item_welfare_card_child_adapter_layout,
                list, type);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_use:
                        Intent it = new Intent(getActivity(), CaptureActivity.class);
                        startActivity(it);
                        break;
                }
            }
        });
        LogUtil.i("mycoupon","initView " + adapter.toString());

        ( (WelfareCardActivity)getActivity() ).mPresenter.mRxManager.on("CouponPageFragment" + type, new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // The payload is cast unchecked to a collection of coupon records and
                    // appended, so a second event adds to what is shown rather than replacing it.
                    list.addAll((Collection<? extends MycouponEntity.DataBean.sendBean>) o);
                    adapter.notifyDataSetChanged();
                }
            });

        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        // Resource id 0 clears the empty view's own background while the list has no items.
        emptyView.setBackgroundResource(0);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {
        super.initData();
    }


}
