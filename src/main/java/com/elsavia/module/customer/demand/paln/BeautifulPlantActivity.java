/*
 * Shows a beauty plan: a grid of skin-type choices above three tabbed pages. initView sets up the
 * tabs, the pager and a 3-column grid, then asks the presenter for skin types using the
 * "reportProject" extra. loadData fills the grid list and, if the list is not empty, copies the
 * first entry's three suggestions into PlanFragment's static fields. Tapping a choice copies that
 * entry's suggestions and marks it selected. In both cases a new PlanPageAdapter is then set on
 * the pager.
 */
package com.elsavia.module.customer.demand.paln;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.SkintypeEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.demand.PlanFragment;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BeautifulPlantActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    @BindView(R.id.my_viewpager)
    ViewPager viewpager;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    private StateView stateView;
    private PlanPageAdapter homepageAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_radio)
    RecyclerView rv_radio;
    private PlanRadioAdapter planPageRadioAdapter;
    private List<SkintypeEntity.DataBean> dataBeans = new ArrayList<>();
    private StateView mStateView;
    @BindView(R.id.app_bars)
    AppBarLayout app_bars;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beautiful_plant_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("美丽方案");
        // stateView switches between loading and content in onRequestStart and onRequestEnd.
        stateView = StateView.inject(this);
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(0, 208, 210));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.geren));
        homepageAdapter = new PlanPageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(homepageAdapter);
        // With PAGE_COUNT of 3, no page is more than 2 away from the current one, so every created
        // page stays retained.
        viewpager.setOffscreenPageLimit(PlanPageAdapter.PAGE_COUNT);
        viewpager.setCurrentItem(0);
        // Tab labels come from PlanPageAdapter.getPageTitle once the tabs are linked to the pager.
        my_sliding_tabs.setupWithViewPager(viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        planPageRadioAdapter = new PlanRadioAdapter(R.layout.plan_page_radio_layout, dataBeans);
        // Three columns per row: for example, 5 skin types fill one row of 3 and one row of 2.
        RecyclerViewHelper.initRecyclerViewG(this, rv_radio, planPageRadioAdapter, 3);
        planPageRadioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // index has to be set before setNewData so that convert highlights the tapped
                // position when the grid redraws.
                planPageRadioAdapter.index = position;
                planPageRadioAdapter.setNewData(dataBeans);
                // These fields are static, so they keep their values after this activity closes
                // and are overwritten only by the next tap or load.
                PlanFragment.professorSuggest = dataBeans.get(position).getProfessorSuggest();
                PlanFragment.repairSuggest = dataBeans.get(position).getRepairSuggest();
                PlanFragment.synthesizeSuggest = dataBeans.get(position).getSynthesizeSuggest();
                // The pager gets a fresh adapter after the static fields change, the same step
                // loadData takes.
                homepageAdapter = new PlanPageAdapter(getSupportFragmentManager());
                viewpager.setAdapter(homepageAdapter);

                LogUtil.i("planPageRadioAdapter", "planPageRadioAdapter get" + dataBeans.get(position).getProfessorSuggest());
            }
        });

        // The result of this request arrives in loadData.
        mPresenter.getskintype(getIntent().getStringExtra("reportProject"));
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        SkintypeEntity skintypeEntity = (SkintypeEntity) data;
        dataBeans.clear();
        dataBeans.addAll(skintypeEntity.getData());
        // An empty response skips this block, leaving the static fields and the pager as they
        // were.
        if (dataBeans.size() > 0) {
            PlanFragment.professorSuggest = dataBeans.get(0).getProfessorSuggest();
            PlanFragment.repairSuggest = dataBeans.get(0).getRepairSuggest();
            PlanFragment.synthesizeSuggest = dataBeans.get(0).getSynthesizeSuggest();
            homepageAdapter = new PlanPageAdapter(getSupportFragmentManager());
            viewpager.setAdapter(homepageAdapter);
        }

        // The highlight follows adapter.index, which starts at 0 and so matches the first entry
        // copied above on the first load.
        planPageRadioAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }
}
