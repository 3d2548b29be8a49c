/*
 * Shows the card-payment tab. The upper list holds the scheme's account details except those of
 * card type "TYK"; tapping one asks the presenter for the cards of that type. The cards arrive in
 * loadData and fill the lower list, and the first one becomes the default choice. The first detail
 * is requested automatically when the view is built. myBean holds the chosen card: the pay button
 * returns it to the activity with result code 991 and closes it, or shows an error toast when
 * nothing is chosen.
 */
package com.elsavia.module.view.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ScanCardFragment extends BaseLazyFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View {


    @BindView(R.id.rv1)
    RecyclerView rv1;

    @BindView(R.id.rv2)
    RecyclerView rv2;

    private View mRootView;
    private View emptyView;
    private ScanCardFragmentAdapter adapter;

    private ScanCardFragmentAdapter2 adapter2;

    private List<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean> list = new ArrayList<>();

    private List<GetcrdetypeEntity.DataBean> list2 = new ArrayList<>();

    private CommonListView commonListView;

    private int mType;
    private PriceSchemeEntity MyPriceSchemeEntity;//套餐设置

    private GetcrdetypeEntity.DataBean myBean;


    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    public static ScanCardFragment newInstance(PriceSchemeEntity mEntity) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TIMELINE_TYPE, mEntity);
        ScanCardFragment fragment = new ScanCardFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //缓存,避免重复绘制View
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.scan_card_fragment_layout, null);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        //如果parent已经存在，就把chiledView从父布局中移除，一会再加到自己要添加的布局里面去
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Binding must come before initView, because initView uses rv1 and rv2 straight away.
        bindView(mRootView);
        initView();
        return mRootView;
    }


    @Override
    public void initView() {
        super.initView();

        // The scheme stored by newInstance; the same object the activity passed to both tabs.
        MyPriceSchemeEntity = (PriceSchemeEntity) getArguments().getSerializable(ARG_TIMELINE_TYPE);
        // initView runs again on every onCreateView, because the root view is reused. Without this
        // clear, the filtered details would be added a second time.
        list.clear();
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        adapter = new ScanCardFragmentAdapter(R.layout.card_scan_fragment_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv1, adapter);

        // If the scheme, its data, its account type or its detail list is null, the exception is
        // swallowed here. The upper list then stays empty, and no detail is requested at 327.
        try {
            List<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean> listTemp = MyPriceSchemeEntity.getData().getAccountType().getAccountDetailList();
            for (PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean accountDetail : listTemp) {
                // "TYK" details are left out of this tab; ScanCardFragment2 offers them instead.
                if ("TYK".equals(accountDetail.getCardType())) {

                } else {
                    list.add(accountDetail);
                }
            }
            adapter.setNewData(list);
        } catch (Exception e) {

        }

        // The lower list starts from the current list2 and gets its real content only when
        // loadData receives a response.
        adapter2 = new ScanCardFragmentAdapter2(R.layout.card_scan_fragment_adapter_layout2, list2);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv2, adapter2);
        adapter2.notifyDataSetChanged();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, final int position) {
                // setSelect redraws the rows so the tapped one turns red. The lookup below uses
                // the same position in list, which is the adapter's own data.
                adapter.setSelect(position);
                PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean accountDetail = list.get(position);
                mPresenter.getcrdetypeScan(PublicData.getUserId(), accountDetail.getCardType(), accountDetail.getDeviceName());
            }
        });

        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, final int position) {
                adapter2.setSelect(position);
                // Only records the choice; nothing is sent until the pay button is pressed.
                myBean = list2.get(position);
            }
        });


        // Requests cards for the first detail, matching the upper adapter's default highlight on
        // row 0.
        if (list.size() > 0) {
            PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean accountDetail = list.get(0);
            mPresenter.getcrdetypeScan(PublicData.getUserId(), accountDetail.getCardType(), accountDetail.getDeviceName());
        }
    }

    @Override
    public void initListener() {
        super.initListener();

    }


    @Override
    public void loadData(Object object) {
        if (object instanceof GetcrdetypeEntity) {
            // list2 is replaced rather than filled, so the lower adapter and the click listener at
            // 322 both read from the response's list. That list may be null, which the check below
            // guards.
            list2 = ((GetcrdetypeEntity) object).getData();
            adapter2.setNewData(list2);
            if (list2 != null && list2.size() > 0) {
                // Preselects the first card, so pressing pay without tapping a card returns it.
                myBean = list2.get(0);
            }
        }
    }

    @Override
    public void loadMoreData(Object object) {

    }

    @Override
    public void loadNoData() {
        // Ends the loading indicator that onRequestStart showed.
        stateView.showContent();
        // The type chosen has no cards, so the previous type's cards are neither shown nor paid with.
        list2.clear();
        adapter2.notifyDataSetChanged();
        myBean = null;
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestError(String msg) {
        stateView.showContent();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    public void onInternetError() {
        stateView.showContent();
    }

    @Override
    public void lazyLoad() {

    }

    @OnClick({R.id.tv_pay})
    public void isClick(View v) {
        // Result code 991 tells the caller that the "data" extra holds a card record from this
        // tab; the other tab uses 992 for a payment option.
        if (myBean != null) {
            Intent it = new Intent();
            it.putExtra("data", myBean);
            getActivity().setResult(991, it);
            getActivity().finish();
        } else {
            ToastUtil.error("请选择卡项");
        }
    }

}
