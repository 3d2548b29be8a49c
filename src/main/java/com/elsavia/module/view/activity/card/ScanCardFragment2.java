/*
 * Shows the other-payment tab as a single selectable list built only from the PriceSchemeEntity
 * argument, with no request to the server. The list holds every account detail of card type "TYK",
 * then a BBPAY entry and a MONEYPAY entry that carry the user's remaining amounts. The first entry
 * is preselected, and a tap replaces the choice. The pay button returns the chosen
 * CodePaySelectEntity to the activity with result code 992 and closes it.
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
import com.elsavia.module.bean.normalbean.CodePaySelectEntity;
import com.elsavia.shared.mvpframe.base.BaseFragment;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ScanCardFragment2 extends BaseFragment {

    @BindView(R.id.rv1)
    RecyclerView rv1;

    private View mRootView;
    private View emptyView;
    private ScanCardFragmentAdapter3 adapter;

    private List<CodePaySelectEntity> list = new ArrayList<>();

    private CommonListView commonListView;

    private PriceSchemeEntity MyPriceSchemeEntity;//套餐设置

    private CodePaySelectEntity mCodePaySelectEntity;

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    public static final String MONEYPAY = "MONEYPAY";//余额支付
    public static final String BBPAY = "BBPAY";//帮币支付


    public static ScanCardFragment2 newInstance(PriceSchemeEntity mEntity) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TIMELINE_TYPE, mEntity);
        ScanCardFragment2 fragment = new ScanCardFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //缓存,避免重复绘制View
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.scan_card_fragment_layout2, null);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        //如果parent已经存在，就把chiledView从父布局中移除，一会再加到自己要添加的布局里面去
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        // Same cached-root pattern as the first tab, so initView runs again on every view
        // creation.
        return mRootView;
    }


    @Override
    public void initView() {
        super.initView();
        MyPriceSchemeEntity = (PriceSchemeEntity) getArguments().getSerializable(ARG_TIMELINE_TYPE);
        // Cleared because initView repeats on the cached root; without it, every entry would
        // appear twice.
        list.clear();
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();

        // These flags never change here, so every entry is built with false.
        boolean carduse = false;
        boolean moneyuse = false;
        boolean banguse = false;

        // Both stay 0 when the scheme has no user, so the two entries then read "(剩余0.0帮币)" and
        // "(剩余¥0.0)".
        double yu = 0;
        double bb = 0;


        // Only the detail list is checked for null. When it is null or empty, no card entries are
        // added and the list starts with the BBPAY entry.
        List<PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean> mList = MyPriceSchemeEntity.getData().getAccountType().getAccountDetailList();
        if (mList != null && mList.size() > 0) {
            for (PriceSchemeEntity.DataBean.AccountTypeBean.AccountDetailListBean mDataBean : mList) {
                if ("TYK".equals(mDataBean.getCardType())) {
                    // The card type is passed twice. The description is four spaces followed by
                    // "P元/次  T分钟", with P as the once-price and T as the once-time.
                    list.add(new CodePaySelectEntity(mDataBean.getCardName(), mDataBean.getCardType(), mDataBean.getDeviceName(), R.mipmap.top_up_haoka_pay, mDataBean.getCardType(), carduse, "    " + mDataBean.getOncePrice() + "元/次  " + mDataBean.getOnceTime() + "分钟"));
                }
            }
        }


        if(MyPriceSchemeEntity.getData().getNrbUser()!=null){
             bb = MyPriceSchemeEntity.getData().getNrbUser().getMyExperience();
             yu = MyPriceSchemeEntity.getData().getNrbUser().getSurplusMoney();
        }

        // Added unconditionally, so the list always holds at least these two entries and the check
        // at 513 always passes. The BBPAY and MONEYPAY type values let the caller tell these
        // entries apart from card entries.
        list.add(new CodePaySelectEntity("帮币", BBPAY, "", R.mipmap.top_up_bangbi_pay, BBPAY, banguse,  "(剩余"+ bb+"帮币)"));

        list.add(new CodePaySelectEntity("余额", MONEYPAY, "", R.mipmap.top_up_xianjin_pay, MONEYPAY, moneyuse, "(剩余¥" + yu+")"));

        if (list != null && list.size() > 0) {
            // Preselects the first "TYK" card if there is one, otherwise the BBPAY entry.
            mCodePaySelectEntity = list.get(0);
        }

        adapter = new ScanCardFragmentAdapter3(R.layout.card_scan_fragment_adapter_layout3, list);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv1, adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, final int position) {
                // Moves the highlight; the chosen entry is read from the same list the adapter
                // shows.
                adapter.setSelect(position);
                mCodePaySelectEntity = list.get(position);
            }
        });


    }

    @OnClick({R.id.tv_pay})
    public void isClick(View v) {
        if (mCodePaySelectEntity != null) {
            Intent it = new Intent();
            it.putExtra("data", mCodePaySelectEntity);
            // Result code 992 marks the "data" extra as a CodePaySelectEntity, as opposed to the
            // first tab's 991.
            getActivity().setResult(992, it);
            getActivity().finish();
        } else {
            ToastUtil.error("请选择卡项");
        }
    }
}
