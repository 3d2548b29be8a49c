/*
 * Shows a three-column grid of skin types above a tabbed pager of suggestion pages, and lets the
 * user pick which type's suggestions are shown. The grid is filled when the host DemandActivity
 * posts "SkintypeEntity" on its presenter's RxManager: the fragment copies the activity's skin
 * type list and selects the first entry. Choosing a type, either that first entry or a tapped one,
 * copies the type's three suggestions into the public static strings and then sets a new
 * PlanPageAdapter on the pager, so the pages are built again after the strings change. Because the
 * strings are static, they hold the last selection for every instance until they are assigned
 * again.
 */
package com.elsavia.module.customer.demand;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.SkintypeEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.demand.paln.PlanPageAdapter;
import com.elsavia.module.customer.demand.paln.PlanRadioAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PlanFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager viewpager;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bars)
    AppBarLayout app_bars;
    @BindView(R.id.rv_radio)
    RecyclerView rv_radio;
    private StateView stateView;
    private PlanPageAdapter homepageAdapter;
    private PlanRadioAdapter planPageRadioAdapter;
    private StateView mStateView;
    private View mRootView;
    private SkintypeEntity skintypeEntity;
    private List<SkintypeEntity.DataBean> dataBeans = new ArrayList<>();
    /**
     * Static and process-wide: empty until the first skin type list arrives, after which it holds
     * the suggestion of the most recently selected type.
     */
    public static String professorSuggest = "";
    public static String repairSuggest = "";
    public static String synthesizeSuggest = "";

    public static PlanFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.plan_fragment_layout, null);
        }
        ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mRootView);
        }
        bindView(mRootView);

        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // The loading and content states in onRequestStart and onRequestEnd are shown through this
        // view.
        stateView = StateView.inject(getActivity());
        // Unselected tab text is black; selected text is rgb(0, 208, 210).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(0, 208, 210));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.geren));
        homepageAdapter = new PlanPageAdapter(getChildFragmentManager());
        viewpager.setAdapter(homepageAdapter);
        // Keeps up to three pages on each side of the current page alive instead of destroying
        // them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
        // Creates the tabs from the pager's adapter, so they follow its pages.
        my_sliding_tabs.setupWithViewPager(viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);


        // The grid adapter shares dataBeans by reference, so the list is changed in place below.
        planPageRadioAdapter = new PlanRadioAdapter(R.layout.plan_page_radio_layout, dataBeans);
        // Lays the skin types out in a grid of 3 columns.
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv_radio, planPageRadioAdapter, 3);

        // Listen on the host activity's presenter, which posts the skin type data
        ((DemandActivity) getActivity()).mPresenter.mRxManager.on("SkintypeEntity", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtil.i("getreport", "getreport get");
                // DemandActivity assigns this field before posting the event.
                skintypeEntity = ((DemandActivity) getActivity()).skintypeEntity;
                dataBeans.clear();
                dataBeans.addAll(skintypeEntity.getData());
                planPageRadioAdapter.notifyDataSetChanged();
                // With an empty list, the static suggestions and the pager keep their previous
                // contents.
                if (dataBeans.size() > 0) {
                    professorSuggest = dataBeans.get(0).getProfessorSuggest();
                    repairSuggest = dataBeans.get(0).getRepairSuggest();
                    synthesizeSuggest = dataBeans.get(0).getSynthesizeSuggest();
                    // Setting a fresh adapter makes the pager create its pages again after the
                    // static strings have changed.
                    homepageAdapter = new PlanPageAdapter(getChildFragmentManager());
                    viewpager.setAdapter(homepageAdapter);
                }
            }
        });

        planPageRadioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected position is set before setNewData so that the refresh of the same
                // list sees the new selection.
                planPageRadioAdapter.index = position;
                planPageRadioAdapter.setNewData(dataBeans);
                // The position indexes dataBeans because it is the list the grid shows; for
                // example, tapping the third cell loads entry 2's suggestions.
                professorSuggest = dataBeans.get(position).getProfessorSuggest();
                repairSuggest = dataBeans.get(position).getRepairSuggest();
                synthesizeSuggest = dataBeans.get(position).getSynthesizeSuggest();
                homepageAdapter = new PlanPageAdapter(getChildFragmentManager());
                viewpager.setAdapter(homepageAdapter);
                LogUtil.i("planPageRadioAdapter", "planPageRadioAdapter get" + dataBeans.get(position).getProfessorSuggest());
            }
        });

    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();

    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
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
